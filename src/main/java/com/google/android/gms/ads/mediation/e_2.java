/*
 * Callback interface whose methods take f_2 data, an ek.j_2 ad (optionally with a name), an int
 * code, or no arguments.
 */
package com.google.android.gms.ads.mediation;

public interface e_2 {
    void a(f_2 data);

    void a(ek.j_2 ad);

    void a(ek.j_2 ad, String name);

    void c(int code);

    void k();

    void l();

    void m();

    void n();

    void o();
}
