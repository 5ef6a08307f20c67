// Stand-in for an internal of the Google mobile ads SDK (not served): an ad wrapper whose event forwarder task 24 calls.
package com.google.android.gms.internal.ads;

public class x1_2 {
    public Object g;
}
