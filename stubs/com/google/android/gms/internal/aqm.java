// Google Mobile Ads SDK stand-in: a compile-only annotation.
package com.google.android.gms.internal;

public @interface aqm {
}
