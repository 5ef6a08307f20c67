/*
 * An immutable value that carries only a label, made by CsiTracker.toEntry.
 */
package ads;

/** One client-side instrumentation entry, named by its label. */
public class CsiEntry {
    public final String label;

    public CsiEntry(String label) {
        this.label = label;
    }
}
