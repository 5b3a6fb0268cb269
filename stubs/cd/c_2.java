// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package cd;

/** Which media an ad caches when it loads. */
public enum c_2 {
    NONE,
    ALL
}
