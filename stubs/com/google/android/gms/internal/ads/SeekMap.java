// Stand-in for an internal of the Google mobile ads SDK (not served): a media period's seek map: whether it seeks, and its duration.
package com.google.android.gms.internal.ads;

public class SeekMap {
    private final boolean seekable;
    private final long durationUs;

    public SeekMap(boolean seekable, long durationUs) {
        this.seekable = seekable;
        this.durationUs = durationUs;
    }

    public boolean zza() {
        return seekable;
    }

    public long zzb() {
        return durationUs;
    }
}
