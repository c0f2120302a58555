// Stand-in for Firebase Storage's FileDownloadTask: only its snapshot type (StorageReference.getFile
// returns a finished Task of it).
package com.google.firebase.storage;

public final class FileDownloadTask {
    private FileDownloadTask() {
    }

    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
