// Stand-in for an internal of the Google mobile ads SDK (not served): attaches a failure log to a future.
package com.google.android.gms.internal.ads;

import android.util.Log;

import java.util.concurrent.CompletableFuture;

public final class wj {
    private wj() {
    }

    /** Logs under name when the future fails. */
    public static void h(CompletableFuture<?> future, String name) {
        future.whenComplete((result, failure) -> {
            if (failure != null) {
                Log.e("Ads", name + " failed", failure);
            }
        });
    }
}
