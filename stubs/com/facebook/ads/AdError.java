// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

public class AdError {
    /** The network's code for "no ad to give". */
    public static final int NO_FILL_ERROR_CODE = 1001;

    /** The code. */
    public final int l;
    /** The message. */
    public final String m;

    public AdError(int code, String message) {
        l = code;
        m = message;
    }
}
