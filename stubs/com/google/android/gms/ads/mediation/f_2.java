// Google Mobile Ads SDK stand-in: a compile-only type, the base of the mediation holders.
package com.google.android.gms.ads.mediation;

public class f_2 {
}
