/*
 * Shared state meant to be read under lock: the current foreground flag, a pending switch to
 * background, and the listeners told of a change.
 */
package ads;

import java.util.ArrayList;
import java.util.List;

/** Whether the app is in the foreground, and who hears when that changes. */
public class AppForegroundTracker {
    public final Object lock = new Object();
    public final List<ForegroundListener> listeners = new ArrayList<>();
    public boolean isForeground;
    public boolean pendingBackground;
}
