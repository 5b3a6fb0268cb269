/*
 * Single-method interface that returns an acd from getVideoController().
 */
package com.google.android.gms.ads.mediation;

import com.google.android.gms.internal.acd;

public interface k_2 {
    acd getVideoController();
}
