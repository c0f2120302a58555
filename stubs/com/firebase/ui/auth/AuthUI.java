// Stand-in for FirebaseUI Auth: no account service here, so nobody is signed in with it and
// signing out always succeeds at once; the app keeps its own login state (user_id).
package com.firebase.ui.auth;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance(FirebaseApp app) {
        return INSTANCE;
    }

    public Task<Void> signOut(Context context) {
        return Task.done(null);
    }
}
