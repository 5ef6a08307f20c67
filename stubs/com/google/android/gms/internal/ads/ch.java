// Stand-in for an internal of the Google mobile ads SDK (not served): an ad whose event task 23 sends.
package com.google.android.gms.internal.ads;

public class ch {
    public AdEventSink d;
}
