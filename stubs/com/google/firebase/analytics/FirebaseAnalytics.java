// Stand-in for Firebase Analytics: no analytics service is rebuilt here; events only go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import java.util.HashMap;
import java.util.Map;

/**
 * One shared instance writes each event to logcat with the user id and properties appended, and
 * never checks names as Firebase Analytics does.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private boolean collectionEnabled = true;
    private String userId;

    private FirebaseAnalytics() {}

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        if (collectionEnabled) Log.d("FirebaseAnalytics", name + " " + params + " user=" + userId + " " + userProperties);
    }

    public void setUserProperty(String name, String value) {
        if (value == null) userProperties.remove(name); else userProperties.put(name, value);
    }

    public void setUserId(String id) { userId = id; }

    public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }
}
