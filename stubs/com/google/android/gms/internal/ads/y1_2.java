// Stand-in for an internal of the Google mobile ads SDK (not served): a media period, prepared by task 2 once each track knows its format.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import ads.LoadCondition;
import ads.SourceInfoListener;
import ads.TrackGroupArray;

public class y1_2 {
    public final SparseArray<SampleQueue> q = new SparseArray<>();
    public final LoadCondition m = new LoadCondition();
    public boolean I;
    public boolean u;
    public boolean t;
    public SeekMap s;
    public boolean[] A;
    public boolean[] B;
    public boolean C;
    public long z;
    public TrackGroupArray y;
    public SourceInfoListener i;
    public PreparedCallback r;
}
