/*
 * A public reference to the flag source that a task asks to persist.
 */
package ads;

import com.google.android.gms.internal.ads.FlagSource;

/** Holds the source whose flags task 18 persists. */
public class FlagPersister {
    public FlagSource flagSource;
}
