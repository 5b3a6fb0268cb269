// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package cd;

/** The request's answers for a native ad loader. */
public class d_2$1 {
    private final d_2 loader;

    public d_2$1(d_2 loader) {
        this.loader = loader;
    }

    public void a(com.facebook.ads.AdError error) {
        loader.d.a(error);
    }
}
