// Stand-in for an internal of the Google mobile ads SDK (not served): hears that a media period is prepared.
package com.google.android.gms.internal.ads;

public interface PreparedCallback {
    void a(y1_2 period);
}
