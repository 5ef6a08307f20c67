/*
 * A single-method listener, so tests can implement it with a lambda.
 */
package ads;

import com.google.android.gms.internal.ads.oh;

/** Hears an ad's events. */
public interface AdEventListener {
    void onEvent(oh event);
}
