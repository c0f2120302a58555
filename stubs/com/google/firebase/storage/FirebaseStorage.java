// Stand-in for Firebase Storage: no cloud here; the bucket is a folder on the local disk
// (firebase-storage under java.io.tmpdir, the app's cache folder on a device), so bytes uploaded to
// a path come back from a later download of that path.
package com.google.firebase.storage;

import java.io.File;

public final class FirebaseStorage {
    private static final FirebaseStorage INSTANCE =
            new FirebaseStorage(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"));

    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileFor(String path) {
        return new File(root, path);
    }
}
