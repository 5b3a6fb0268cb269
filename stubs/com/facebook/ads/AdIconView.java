// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

/** The ad's icon: a MediaView, as in the SDK. */
public class AdIconView extends MediaView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
