// Stand-in for Firebase Storage's UploadTask: only its snapshot type (StorageReference.putFile
// returns a finished Task of it).
package com.google.firebase.storage;

public final class UploadTask {
    private UploadTask() {
    }

    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
