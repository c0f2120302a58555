// Stand-in for the Amazon Publisher Services (APS) SDK: no bid is ever fetched; every bid request fails with no fill.
package com.amazon.device.ads;

/** Replaces APS's AdError: why a bid request failed. */
public class AdError {
    public enum ErrorCode { NO_FILL, NETWORK_ERROR, INTERNAL_ERROR, REQUEST_ERROR }

    private final ErrorCode code;
    private final String message;

    public AdError(ErrorCode code, String message) {
        this.code = code;
        this.message = message;
    }

    public ErrorCode getCode() { return code; }

    public String getMessage() { return message; }
}
