// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** An ad's listener. */
public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
