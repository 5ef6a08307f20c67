/*
 * Compares thread identity with the main Looper's thread, so it needs a prepared main looper,
 * which Android and Robolectric provide.
 */
package ads;

import android.os.Looper;

/** Says whether the calling thread may run a load itself. */
public class ThreadChecker {
    /** True off the main thread; the main thread hands the load on. */
    public static boolean shouldRunDirectly() {
        return Looper.getMainLooper().getThread() != Thread.currentThread();
    }
}
