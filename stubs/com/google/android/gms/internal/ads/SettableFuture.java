// Stand-in for an internal of the Google mobile ads SDK (not served): a future that j() completes.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class SettableFuture<V> extends CompletableFuture<V> {
    public boolean j(V value) {
        return complete(value);
    }
}
