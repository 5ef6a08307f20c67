// Stand-in for an internal of the Google mobile ads SDK (not served): a loader whose load task 22 runs.
package com.google.android.gms.internal.ads;

public interface bh {
    void M2(int reason);
}
