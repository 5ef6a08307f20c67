/*
 * A public, mutable delegate reference that a task calls to pass an event on.
 */
package ads;

import com.google.android.gms.internal.ads.AdEventDelegate;

/** Forwards an ad's event to its delegate. */
public class EventForwarder {
    public AdEventDelegate delegate;
}
