// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

public class AdError {
    /** The network's code for "no ad to give". */
    public static final int NO_FILL_ERROR_CODE = 1001;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getErrorCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }
}
