// Stand-in for Firebase Auth's FirebaseUser: the signed-in user's uid, name and photo.
package com.google.firebase.auth;

import android.net.Uri;

/**
 * The three values never change after construction, unlike Firebase Auth's user, which can be
 * reloaded.
 */
public final class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final Uri photoUrl;

    FirebaseUser(String uid, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String toString() {
        return "FirebaseUser{" + uid + "}";
    }
}
