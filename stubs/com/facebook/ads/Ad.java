// Facebook Audience Network SDK stand-in: an ad network with no ad to give.
package com.facebook.ads;

public interface Ad {
}
