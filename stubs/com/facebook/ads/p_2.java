// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

/** A native ad's listener. */
public interface p_2 extends k_2 {
    /** The ad's media downloaded. */
    void c();
}
