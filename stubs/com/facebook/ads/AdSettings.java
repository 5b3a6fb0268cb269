// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** The ad settings. */
public final class AdSettings {
    /** Adds a test device. */
    public static void addTestDevice(String deviceHash) {
    }
}
