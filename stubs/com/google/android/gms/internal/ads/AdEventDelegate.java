// Stand-in for an internal of the Google mobile ads SDK (not served): the delegate that an event forwarder calls.
package com.google.android.gms.internal.ads;

public interface AdEventDelegate {
    void zzf();
}
