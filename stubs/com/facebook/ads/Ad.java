// Stand-in for the Facebook Audience Network SDK (an ad service, not served): an ad as its
// listeners see it.
package com.facebook.ads;

public interface Ad {
}
