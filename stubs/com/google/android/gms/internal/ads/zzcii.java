// Stand-in for an internal of the Google mobile ads SDK (not served): work that task 8 hands on to.
package com.google.android.gms.internal.ads;

public interface zzcii {
    void j();
}
