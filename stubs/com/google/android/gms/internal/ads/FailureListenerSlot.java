// Stand-in for an internal of the Google mobile ads SDK (not served): holds the listener of a failed load.
package com.google.android.gms.internal.ads;

public class FailureListenerSlot {
    public AdLoadListener d;
}
