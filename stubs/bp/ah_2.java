// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package bp;

public class ah_2 {
    /** Which media are preloaded. */
    public enum a_2 {
        NONE
    }
}
