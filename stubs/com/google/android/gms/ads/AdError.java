// Stand-in for Google Mobile Ads (AdMob): no ad network is rebuilt here; loads report no fill unless a test arms a fill.
package com.google.android.gms.ads;

/** Replaces AdMob's AdError: a code, a message and the domain that raised it. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() { return code; }

    public String getMessage() { return message; }

    public String getDomain() { return domain; }

    @Override
    public String toString() {
        return "{ Code: " + code + " Message: " + message + " Domain: " + domain + " }";
    }
}
