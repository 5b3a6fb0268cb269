// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** Whether an ad is loaded: never here. */
    public boolean a;
    /** The listener. */
    public k_2 b;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Loads: the no-fill answer comes to the listener on the main thread after the call. */
    public void a() {
        final k_2 listener = b;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
                }
            }
        });
    }

    /** Shows the loaded ad: there is none. */
    public boolean b() {
        return false;
    }
}
