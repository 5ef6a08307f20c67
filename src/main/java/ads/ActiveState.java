/*
 * One public, unsynchronized flag that its holders read and write directly.
 */
package ads;

/** Whether its owner is still active; task 12 deactivates it. */
public class ActiveState {
    public boolean active;
}
