/*
 * A callback passed the new foreground value; AppForegroundTracker keeps a list of them.
 */
package ads;

/** Hears when the app goes to or from the foreground. */
public interface ForegroundListener {
    void onForegroundChanged(boolean isForeground);
}
