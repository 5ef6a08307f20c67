// Stand-in for an internal of the Google mobile ads SDK (not served): an ad load whose failure task 4 reports.
package com.google.android.gms.internal.ads;

public class l6_2 {
    public final FailureListenerSlot d = new FailureListenerSlot();
}
