/*
 * A single-method callback that the tests implement with a lambda.
 */
package functions;

/** Work that task 28 invokes. */
public interface Action {
    void invoke();
}
