/*
 * A public, mutable controller reference that a task reads and calls into.
 */
package ads;

import com.google.android.gms.internal.ads.AdController;

/** Holds the controller that task 25 hands on to. */
public class ControllerHolder {
    public AdController controller;
}
