// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package cd;

import android.content.Context;
import android.view.View;

import com.facebook.ads.MediaView;
import com.facebook.ads.o_2$2;

import java.util.List;

import bn.a_2;
import bp.ah_2;

/** A native ad's loader and assets. No ad is ever loaded, so every asset is empty. */
public class d_2 {
    /** Ads asked for in one request. */
    public static final int a = 1;
    public final Context b;
    /** The placement id. */
    public final String c;
    /** Where the loader's answers go. */
    public o_2$2 d;
    /** The request under way. */
    public a_2 e;
    /** Whether a load was started. */
    public boolean f;
    /** The ad size; native ads have none. */
    public String h;
    /** When the load started. */
    public long m;
    public c_2 n;
    public ah_2.a_2 o;

    public d_2(Context context, String placementId) {
        b = context;
        c = placementId;
    }

    /** The ad type. */
    public String b() {
        return "NATIVE";
    }

    /** Whether it has a call to action. */
    public boolean d() {
        return false;
    }

    /** The title. */
    public String g() {
        return null;
    }

    /** The body. */
    public String h() {
        return null;
    }

    /** The call-to-action text. */
    public String i() {
        return null;
    }

    /** The social context. */
    public String j() {
        return null;
    }

    /** The sponsored label. */
    public String k() {
        return null;
    }

    /** Unregisters the views of an earlier binding. */
    public void u() {
    }

    /** Registers the views that take the ad's clicks. */
    public void a(View adView, MediaView mediaView, List<View> clickableViews) {
    }
}
