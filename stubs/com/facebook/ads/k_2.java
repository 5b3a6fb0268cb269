// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** An ad's listener. */
public interface k_2 {
    void a();

    /** The ad loaded. */
    void a(Ad ad);

    void a(AdError error);

    void b();
}
