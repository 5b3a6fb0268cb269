// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/** A native ad. No ad is ever loaded, so every asset is empty. */
public class NativeAd implements Ad {
    /** Which media an ad caches when it loads. */
    public enum MediaCacheFlag {
        ALL
    }

    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads: the no-fill answer comes on the main thread after the call, as a network answer would. */
    public void loadAd(MediaCacheFlag mediaCacheFlag) {
        final NativeAdListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(NativeAd.this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }

    public String getAdvertiserName() {
        return null;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    /** Unregisters the views of an earlier binding. */
    public void unregisterView() {
    }

    /** Registers the views that take the ad's clicks. */
    public void registerViewForInteraction(View adView, MediaView mediaView, List<View> clickableViews) {
    }
}
