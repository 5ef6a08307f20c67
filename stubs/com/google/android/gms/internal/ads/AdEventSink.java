// Stand-in for an internal of the Google mobile ads SDK (not served): takes an ad event.
package com.google.android.gms.internal.ads;

public interface AdEventSink {
    void M(oh event);
}
