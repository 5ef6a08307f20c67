/*
 * Wraps one future that is completed once; a later completion leaves the first value in place.
 */
package ads;

import com.google.android.gms.internal.ads.SettableFuture;

/** Signals, once, that its owner is ready. */
public class ReadySignal {
    public final SettableFuture<Boolean> readyFuture = new SettableFuture<>();
}
