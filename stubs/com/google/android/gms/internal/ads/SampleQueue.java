// Stand-in for an internal of the Google mobile ads SDK (not served): a media track's sample queue; g() gives its format once known, else null.
package com.google.android.gms.internal.ads;

import ads.TrackFormat;

public class SampleQueue {
    public TrackFormat format;

    public TrackFormat g() {
        return format;
    }
}
