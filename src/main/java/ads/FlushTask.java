/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** Work that task 17 flushes. */
public interface FlushTask {
    void flush();
}
