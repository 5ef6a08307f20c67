// Stand-in for an internal of the Google mobile ads SDK (not served): its verbose log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    private static final String TAG = "Ads";

    private zze() {
    }

    public static boolean zzc() {
        return Log.isLoggable(TAG, Log.VERBOSE);
    }

    public static void zza(String message) {
        Log.v(TAG, message);
    }
}
