/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** Work that task 16 starts. */
public interface StartTask {
    void start();
}
