/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** Collects the signals that task 19 asks for. */
public interface SignalCollector {
    void collect();
}
