// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

import android.content.Context;

import cd.d_2;

public class NativeAd implements Ad {
    /** The ad's loader and its assets. */
    public final d_2 a;

    public NativeAd(Context context, String placementId) {
        a = new d_2(context, placementId);
    }
}
