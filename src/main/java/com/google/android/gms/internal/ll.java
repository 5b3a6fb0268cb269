/*
 * Final class marked @aqm and API 17 that holds the one kq passed to its constructor.
 */
package com.google.android.gms.internal;

import android.annotation.TargetApi;

@aqm
@TargetApi(17)
public final class ll {
    private final kq a;

    public ll(kq value) {
        this.a = value;
    }
}
