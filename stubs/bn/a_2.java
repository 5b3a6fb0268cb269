// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package bn;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cd.d_2$1;

import com.facebook.ads.AdError;

/** An ad request. The network has no ad to give: every load answers no-fill. */
public class a_2 {
    private d_2$1 listener;

    public a_2(Context context, String placementId, String adSize, String adType, int adCount) {
    }

    public void a(d_2$1 listener) {
        this.listener = listener;
    }

    /** Loads: the no-fill answer comes on the main thread after the call, as a network answer would. */
    public void b() {
        final d_2$1 target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.a(new AdError(AdError.NO_FILL_ERROR_CODE, "No fill"));
            }
        });
    }
}
