// Stand-in for the AppLovin MAX SDK: no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.applovin.sdk;

import android.content.Context;
import android.content.res.Configuration;

/** Replaces AppLovin's AppLovinSdkUtils: the tablet check and the Size of ad formats. */
public final class AppLovinSdkUtils {
    private AppLovinSdkUtils() {}

    /** A tablet is a device whose screen layout is large or bigger. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static class Size {
        private final int width;
        private final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() { return width; }

        public int getHeight() { return height; }
    }
}
