/*
 * A bare flag; writers synchronize on the instance before they change open.
 */
package ads;

/** Whether a media period's load may go on; written under its own monitor. */
public class LoadCondition {
    public boolean open;
}
