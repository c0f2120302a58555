// Stand-in for FirebaseUI Auth's FirebaseAuthUIActivityResultContract: launches the sign-in intent
// as given; a result counts as signed in only when the FirebaseAuth stand-in has a user, which only
// a test's own call (FirebaseAuth.signInWithCustomToken) gives it.
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.firebase.auth.FirebaseAuth;

public final class FirebaseAuthUIActivityResultContract
        extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        boolean signedIn = resultCode == Activity.RESULT_OK && FirebaseAuth.getInstance().getCurrentUser() != null;
        return new FirebaseAuthUIAuthenticationResult(
                signedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                signedIn ? new IdpResponse("custom") : null);
    }
}
