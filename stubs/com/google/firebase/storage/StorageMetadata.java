// Stand-in for Firebase Storage's StorageMetadata: what a lookup of a stored file returns (the app
// only tests that the lookup succeeds).
package com.google.firebase.storage;

public final class StorageMetadata {
    StorageMetadata() {
    }
}
