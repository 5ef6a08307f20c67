// Stand-in for an internal of the Google mobile ads SDK (not served): a media period that asks its callback for a load while L is false.
package com.google.android.gms.internal.ads;

import ads.LoadCallback;

public class iq {
    public boolean L;
    public LoadCallback q;
}
