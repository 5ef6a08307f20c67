// Stand-in for an internal of the Google mobile ads SDK (not served): attaches a failure log to a future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

import ads.AdsLog;

public final class wj {
    private wj() {
    }

    /** Logs under name when the future fails. */
    public static void h(CompletableFuture<?> future, String name) {
        future.whenComplete((result, failure) -> {
            if (failure != null) {
                AdsLog.logException(name + " failed", failure);
            }
        });
    }
}
