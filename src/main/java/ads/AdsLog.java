/*
 * Static wrappers over android.util.Log that file every ads message under the one tag "Ads", which
 * lets the tests collect them with ShadowLog.getLogsForTag("Ads"). The variants that take a
 * Throwable also hand it to Log, so its stack trace is printed with the message.
 */
package ads;

import android.util.Log;

/** Writes the ads code's messages to the Android log, at the level that each name says. */
public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logWarningException(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
