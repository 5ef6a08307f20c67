// Stand-in for an internal of the Google mobile ads SDK (not served): an ad whose event task 20 sends to its listener.
package com.google.android.gms.internal.ads;

public class qg {
    public final ListenerSlot d = new ListenerSlot();
}
