/*
 * A single-method callback that receives the iq instance asking to load.
 */
package ads;

import com.google.android.gms.internal.ads.iq;

/** Hears when a media period asks for its load. */
public interface LoadCallback {
    void onLoadRequested(iq period);
}
