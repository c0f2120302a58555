// Stand-in for the Facebook SDK's FacebookSdk: nothing here initializes the SDK (no app id, no
// network), so it never reports itself initialized.
package com.facebook;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return false;
    }
}
