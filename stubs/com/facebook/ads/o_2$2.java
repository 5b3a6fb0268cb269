// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** Hands the loader's answers to a native ad's listener. */
public class o_2$2 {
    private final p_2 listener;

    public o_2$2(NativeAd ad, p_2 listener) {
        this.listener = listener;
    }

    public void a(AdError error) {
        listener.a(error);
    }
}
