/*
 * Extends f_2 with public mutable fields: several Strings, a list and a single ek.c_2.a_2, a
 * double, and a com.google.android.gms.ads.i_2.
 */
package com.google.android.gms.ads.mediation;

import java.util.List;

public class g_2 extends f_2 {
    public String e;
    public List<ek.c_2.a_2> f;
    public String g;
    public ek.c_2.a_2 h;
    public String i;
    public double j;
    public String k;
    public String l;
    public com.google.android.gms.ads.i_2 m;
}
