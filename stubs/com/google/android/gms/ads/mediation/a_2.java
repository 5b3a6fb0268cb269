// Google Mobile Ads SDK stand-in: a compile-only type, the base of the mediation contract i_2.
package com.google.android.gms.ads.mediation;

public interface a_2 {
}
