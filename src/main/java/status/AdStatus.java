/*
 * Both fields are static and unsynchronized, and they keep their values between uses, so the tests
 * reset them before each test.
 */
package status;

/**
 * Shared state of the interstitial loaders: state is 0 when nothing is loaded or the ad was
 * dismissed, 1 after a failure and 2 once an ad is loaded; network names the loader that loaded it.
 */
public final class AdStatus {
    public static int state;
    public static String network;

    private AdStatus() {
    }
}
