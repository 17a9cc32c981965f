// Stand-in for Firebase Firestore (not served here): a document of the in-process store. Writes
// apply at once and their tasks complete successfully; update on a missing document fails with
// NOT_FOUND, as Firestore does; get on a missing document succeeds with an empty snapshot.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private String parent() {
        return path.substring(0, path.lastIndexOf('/'));
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(firestore,
                FirebaseFirestore.Paths.collectionPath(path + "/" + collectionPath));
    }

    public Task<DocumentSnapshot> get() {
        return FirebaseFirestore.answerLater(() -> new DocumentSnapshot(getId(), firestore.read(parent(), getId())));
    }

    /** Replaces the document with the fields of data (a map, or an object whose fields are taken). */
    public Task<Void> set(Object data) {
        firestore.write(parent(), getId(), Values.toDocument(data));
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge(), the given fields are merged into the document's present fields. */
    public Task<Void> set(Object data, SetOptions options) {
        Map<String, Object> fields = Values.toDocument(data);
        synchronized (firestore) {
            if (options.merge) {
                Map<String, Object> old = firestore.read(parent(), getId());
                if (old != null) {
                    fields = Values.merge(old, fields);
                }
            }
            firestore.write(parent(), getId(), fields);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> fields = Values.toDocument(data);
        synchronized (firestore) {
            Map<String, Object> old = firestore.read(parent(), getId());
            if (old == null) {
                return Tasks.forException(new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + path));
            }
            Map<String, Object> updated = new LinkedHashMap<>(old);
            updated.putAll(fields);
            firestore.write(parent(), getId(), updated);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> update(String field, Object value) {
        Map<String, Object> data = new HashMap<>();
        data.put(field, value);
        return update(data);
    }

    /** Deletes this document (its subcollections stay, as in Firestore). */
    public Task<Void> delete() {
        firestore.write(parent(), getId(), null);
        return Tasks.forResult(null);
    }
}
