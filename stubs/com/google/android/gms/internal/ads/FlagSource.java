// Stand-in for an internal of the Google mobile ads SDK (not served): persists its flags, finishing with the returned future.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public interface FlagSource {
    CompletableFuture<?> a();
}
