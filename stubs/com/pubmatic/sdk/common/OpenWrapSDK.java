// Stand-in for the PubMatic OpenWrap SDK: keeps the settings the app gives it; no bid is ever fetched.
package com.pubmatic.sdk.common;

import com.pubmatic.sdk.common.models.POBApplicationInfo;

public final class OpenWrapSDK {
    public enum LogLevel { All, Verbose, Debug, Info, Warn, Error, Off }

    private static POBApplicationInfo applicationInfo;
    private static LogLevel logLevel = LogLevel.Warn;

    private OpenWrapSDK() {}

    public static void setApplicationInfo(POBApplicationInfo info) { applicationInfo = info; }

    public static POBApplicationInfo getApplicationInfo() { return applicationInfo; }

    public static void setLogLevel(LogLevel level) { logLevel = level; }
}
