// Stand-in for an internal of the Google mobile ads SDK (not served): holds an ad event listener.
package com.google.android.gms.internal.ads;

public class ListenerSlot {
    public Object g;
}
