// Stand-in for Firebase Storage (not served here): putBytes / putFile return a
// Task<UploadTask.TaskSnapshot>; the app only adds listeners to it and reads nothing from the snapshot.
package com.google.firebase.storage;

public final class UploadTask {

    private UploadTask() {
    }

    public static final class TaskSnapshot {
        private final StorageReference reference;
        private final long bytes;

        TaskSnapshot(StorageReference reference, long bytes) {
            this.reference = reference;
            this.bytes = bytes;
        }

        @Override
        public String toString() {
            return "TaskSnapshot{" + reference + ", " + bytes + " bytes}";
        }
    }
}
