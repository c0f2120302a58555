// Stand-in for the Amazon Publisher Services (APS) SDK: no bid is ever fetched; every bid request fails with no fill.
package com.amazon.device.ads;

import android.content.Context;

/** Replaces APS's AdRegistration: keeps the app id and settings the app registers. */
public class AdRegistration {
    private static AdRegistration instance;
    private static DTBAdNetworkInfo adNetworkInfo;
    private static String[] mraidVersions = new String[0];
    private static MRAIDPolicy mraidPolicy = MRAIDPolicy.AUTO_DETECT;
    private final String appKey;

    private AdRegistration(String appKey) {
        this.appKey = appKey;
    }

    public static synchronized AdRegistration getInstance(String appKey, Context context) {
        if (instance == null || !instance.appKey.equals(appKey)) instance = new AdRegistration(appKey);
        return instance;
    }

    public static String getAppKey() { return instance == null ? null : instance.appKey; }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) { adNetworkInfo = info; }

    public static void setMRAIDSupportedVersions(String[] versions) { mraidVersions = versions; }

    public static void setMRAIDPolicy(MRAIDPolicy policy) { mraidPolicy = policy; }
}
