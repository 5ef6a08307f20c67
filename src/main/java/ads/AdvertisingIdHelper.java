/*
 * Plain mutable state shared with a task: a context, whether starting a client is allowed, and the
 * client once stored, null until then.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/** Keeps the advertising id client once task 1 has started one. */
public class AdvertisingIdHelper {
    public Context context;
    public boolean advertisingIdEnabled;
    public AdvertisingIdClient advertisingIdClient;
}
