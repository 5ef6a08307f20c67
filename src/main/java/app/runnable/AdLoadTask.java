/*
 * A Runnable that calls M2 with 5 on the stored xg, so the call can be queued on an executor
 * instead of made at once.
 */
package app.runnable;

import com.google.android.gms.internal.ads.xg;

/** Runs a loader's load on the executor that task 21 hands it to. */
public final class AdLoadTask implements Runnable {
    private final xg loader;

    public AdLoadTask(xg loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.M2(5);
    }
}
