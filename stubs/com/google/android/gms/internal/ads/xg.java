// Stand-in for an internal of the Google mobile ads SDK (not served): an ad loader: M2 runs its load, d gives the executor for it.
package com.google.android.gms.internal.ads;

public abstract class xg {
    public ExecutorProvider d;

    public abstract void M2(int reason);
}
