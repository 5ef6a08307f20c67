/*
 * A public, nullable field; the tests also run it empty, and expect no error and no output.
 */
package ads;

import com.google.android.gms.internal.ads.AdLoadListener;

/** Holds the listener that hears whether an ad load failed. */
public class AdLoadCallbackHolder {
    public AdLoadListener callback;
}
