// Stand-in for Firebase Storage (not served here): an in-process file store. Each stored object is
// a file under a temporary folder of this process (deleted at exit), so its download URL is a
// file: Uri that Glide and ImageViews can load. Written from the app's call sites; only the
// members it calls.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class FirebaseStorage {

    static final String BUCKET = "stand-in.appspot.com";
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private File root;

    private FirebaseStorage() {
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /** Test hook: deletes every stored object. */
    public static void reset() {
        synchronized (INSTANCE) {
            if (INSTANCE.root != null) {
                deleteTree(INSTANCE.root);
                INSTANCE.root = null;
            }
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    /** The file that holds the object at path (which may not exist yet). */
    synchronized File file(String path) {
        if (root == null) {
            try {
                root = Files.createTempDirectory("firebase-storage-").toFile();
            } catch (IOException e) {
                throw new IllegalStateException("cannot create the storage folder", e);
            }
            final File dir = root;
            Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
                @Override
                public void run() {
                    deleteTree(dir);
                }
            }));
        }
        return new File(new File(root, BUCKET), path);
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                deleteTree(c);
            }
        }
        f.delete();
    }
}
