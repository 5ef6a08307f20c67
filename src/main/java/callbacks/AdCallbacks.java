/*
 * One static, unsynchronized slot shared by all loaders; it may be null.
 */
package callbacks;

/**
 * Holds the callback that the calling app sets to hear the loaders' events.
 */
public final class AdCallbacks {
    public static AdCallback callback;

    private AdCallbacks() {
    }
}
