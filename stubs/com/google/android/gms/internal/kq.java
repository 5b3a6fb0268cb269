// Google Mobile Ads SDK stand-in: a compile-only type.
package com.google.android.gms.internal;

public class kq {
}
