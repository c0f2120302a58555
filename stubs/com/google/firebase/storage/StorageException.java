// Stand-in for Firebase Storage's StorageException: a failed upload, download or lookup.
package com.google.firebase.storage;

public final class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
