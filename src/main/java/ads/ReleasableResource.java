/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** A resource that task 15 destroys. */
public interface ReleasableResource {
    void destroy();
}
