// Stand-in for the Adjust attribution SDK (com.adjust.sdk.Adjust, not rebuilt): keeps the session
// parameters, whether it was started with a valid config, whether the app is resumed, and the push
// token; sends nothing.
package com.adjust.sdk;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Adjust {
    private static final Map<String, String> sessionCallbackParameters = new LinkedHashMap<>();
    private static AdjustConfig config;
    private static boolean resumed;
    private static String pushToken;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        // as the SDK does, a config without a token or environment does not start it
        if (config == null && adjustConfig != null && adjustConfig.isValid()) {
            config = adjustConfig;
        }
    }

    public static synchronized boolean isEnabled() {
        return config != null;
    }

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionCallbackParameters.put(key, value);
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    public static synchronized void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
