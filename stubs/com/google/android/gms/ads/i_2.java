// Google Mobile Ads SDK stand-in: a compile-only type of the mediation holders.
package com.google.android.gms.ads;

public class i_2 {
}
