/*
 * A single-method callback that the tests implement with a lambda.
 */
package ads;

/** Work that task 11 refreshes. */
public interface RefreshTask {
    void refresh();
}
