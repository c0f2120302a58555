// Stand-in for SafeDK's Logger (com.safedk.android.utils), an ad-SDK add-on that no registry serves:
// the app calls only d(String) before starting an activity; the message goes to the Android log.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
