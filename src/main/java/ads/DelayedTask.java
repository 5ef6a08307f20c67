/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** Work that task 7 runs later. */
public interface DelayedTask {
    void execute();
}
