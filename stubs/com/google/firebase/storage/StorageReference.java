// Stand-in for Firebase Storage (not served here): a path in the in-process file store. Uploads
// complete at once; downloadUrl and getBytes of a missing object fail with "Object does not exist".
package com.google.firebase.storage;

import android.app.Application;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class StorageReference {

    private final FirebaseStorage storage;
    /** Path from the bucket root, without leading or trailing slash ("" for the root). */
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** The full path of this object, starting with "/". */
    public String getPath() {
        return "/" + path;
    }

    public Task<UploadTask.TaskSnapshot> putBytes(byte[] bytes) {
        return store(bytes);
    }

    /** Reads the content at uri (file:, content: or android.resource:) and stores it. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        try (InputStream in = open(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return store(out.toByteArray());
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(new StorageException("An unknown error occurred, please check the HTTP result code"
                    + " and inner exception for server response.", e));
        }
    }

    /** A URL the object can be loaded from (a file: Uri in this stand-in). */
    public Task<Uri> getDownloadUrl() {
        File file = storage.file(path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(notFound());
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    /** The object's bytes (used by the Glide loader, as firebase-ui's loader reads the object). */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File file = storage.file(path);
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(notFound());
        }
        if (file.length() > maxDownloadSizeBytes) {
            return Tasks.forException(new StorageException("the maximum allowed buffer size was exceeded."));
        }
        try {
            return Tasks.forResult(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return Tasks.forException(new StorageException("An unknown error occurred, please check the HTTP result code"
                    + " and inner exception for server response.", e));
        }
    }

    private Task<UploadTask.TaskSnapshot> store(byte[] bytes) {
        if (path.isEmpty()) {
            throw new IllegalArgumentException("Cannot upload to the root of the bucket.");
        }
        File file = storage.file(path);
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
        } catch (IOException e) {
            return Tasks.forException(new StorageException("An unknown error occurred, please check the HTTP result code"
                    + " and inner exception for server response.", e));
        }
        return Tasks.forResult(new UploadTask.TaskSnapshot(this, bytes.length));
    }

    private StorageException notFound() {
        return new StorageException("Object does not exist at location.");
    }

    private static InputStream open(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = application().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    /** The running application (Firebase gets it at start-up; this stand-in asks the framework). */
    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application to read the file with", e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://" + FirebaseStorage.BUCKET + "/" + path;
    }
}
