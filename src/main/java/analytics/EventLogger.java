/*
 * An eagerly built singleton whose logEvent writes "name=value" at info level under the tag
 * "EventLogger". The interstitial tests read those lines to see which network was logged.
 */
package analytics;

import android.util.Log;

/**
 * Writes analytics events to the Android log.
 */
public final class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();

    private EventLogger() {
    }

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, String value) {
        Log.i("EventLogger", name + "=" + value);
    }
}
