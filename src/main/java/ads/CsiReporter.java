/*
 * Holds a thread-safe queue of trackers and the base params that each report starts from. For each
 * tracker, mergeParams lays the tracker's params over baseParams, and report logs the result.
 * Because mergeParams copies base, baseParams never changes, which TaskRunnableTest checks.
 */
package ads;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Reports the trackers queued to it, each with the base params under its own. */
public class CsiReporter {
    public final BlockingQueue<CsiTracker> queue = new LinkedBlockingQueue<>();
    public final Map<String, String> baseParams = new HashMap<>();

    /** The base params with the overlay's on top; neither map is changed. */
    public Map<String, String> mergeParams(Map<String, String> base, Map<String, String> overlay) {
        Map<String, String> merged = new HashMap<>(base);
        merged.putAll(overlay);
        return merged;
    }

    /**
     * Logs one info line as "CSI <label> <params>", with the map printed by its toString, for
     * example "CSI load {sdk=tracker}".
     */
    public void report(Map<String, String> params, CsiEntry entry) {
        AdsLog.logInfo("CSI " + entry.label + " " + params);
    }
}
