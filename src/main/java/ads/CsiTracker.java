/*
 * Collects key-value params for one labelled entry. addParam writes under lock, so several threads
 * may add, and toEntry turns the label into a CsiEntry. Reads of params from outside take no lock.
 */
package ads;

import java.util.HashMap;
import java.util.Map;

/** Collects the params of one client-side instrumentation entry. */
public class CsiTracker {
    public final Object lock = new Object();
    public final Map<String, String> params = new HashMap<>();
    private final String label;

    public CsiTracker(String label) {
        this.label = label;
    }

    public void addParam(String key, String value) {
        synchronized (lock) {
            params.put(key, value);
        }
    }

    public CsiEntry toEntry() {
        return new CsiEntry(label);
    }
}
