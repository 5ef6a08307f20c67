// Stand-in for an internal of the Google mobile ads SDK (not served): a view that shows a spinner over a video until its first frame is grabbed.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import ads.CsiTracker;
import ads.SpinnerHost;

public class zzcip implements SpinnerHost {
    /** The container and the spinner view that it removes once k is set. */
    public ViewGroup e;
    public View t;
    public boolean k;
    /** The video view whose frame is grabbed into s. */
    public TextureView j;
    public Bitmap s;
    public boolean u;
    public boolean n;
    /** The jank threshold, in milliseconds. */
    public long i;
    public CsiTracker g;
}
