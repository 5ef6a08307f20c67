/*
 * Works out when the stored app set id expires, as its last-used time plus a fixed time to live.
 * It only reads the "app_set_id_storage" preferences and never writes them.
 */
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * The app set id that the app stored in the "app_set_id_storage" preferences, with the time it
 * was last used. An id unused for 13 months expires.
 */
public class AppSetIdStore {
    /**
     * 13 * 30 = 390 days, that is 33,696,000,000 ms; each of the 13 months counts as 30 days.
     */
    static final long TIME_TO_LIVE_MILLIS = TimeUnit.DAYS.toMillis(13 * 30);

    public final Context context;

    public AppSetIdStore(Context context) {
        this.context = context;
    }

    /** When the stored id expires, in milliseconds since the epoch, or -1 while none is stored. */
    public long getExpirationTime() {
        SharedPreferences preferences = context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
        // The presence of the id key alone decides; with no id, any stored time is ignored.
        if (!preferences.contains("app_set_id")) {
            return -1L;
        }
        // A missing time counts as 0. For example, last used at 1,000 ms gives an expiry of
        // 33,696,001,000.
        return preferences.getLong("app_set_id_last_used_time", 0L) + TIME_TO_LIVE_MILLIS;
    }
}
