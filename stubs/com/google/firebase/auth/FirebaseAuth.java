// Stand-in for Firebase Auth: no account service here, so nobody is signed in unless a caller
// (a test) signs in with signInWithCustomToken, whose token is taken as the uid.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;

public final class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized Task<AuthResult> signInWithCustomToken(String token) {
        if (token == null || token.isEmpty()) {
            return Task.failed(new IllegalArgumentException("empty token"));
        }
        currentUser = new FirebaseUser(token, null, null);
        return Task.done(new AuthResult(currentUser));
    }

    public synchronized void signOut() {
        currentUser = null;
    }
}
