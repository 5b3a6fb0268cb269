package com.google.android.gms.ads.mediation;

import java.util.Map;

/**
 * Extends a_2 with an ek.d_2 getter, three boolean queries and a String-to-Boolean map.
 */
public interface i_2 extends a_2 {
    ek.d_2 h();

    boolean i();

    boolean j();

    boolean k();

    Map<String, Boolean> l();
}
