// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

import cd.c_2;

public class o_2 {
    /** Which media a native ad caches when it loads. */
    public enum b_2 {
        ALL(c_2.ALL);

        public final c_2 c;

        b_2(c_2 c) {
            this.c = c;
        }
    }
}
