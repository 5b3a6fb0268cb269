// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** A native ad's listener. */
public interface NativeAdListener extends AdListener {
    /** The ad's media downloaded. */
    void onMediaDownloaded(Ad ad);
}
