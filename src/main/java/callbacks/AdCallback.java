/*
 * Four notifications for one interstitial's life; the tests record each one as a string, with
 * onAdFailed carrying the error text.
 */
package callbacks;

/**
 * Events that the interstitial loaders report to the calling app.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed(String error);

    void onAdOpened();

    /**
     * @param data what the dismissed ad leaves behind; the loaders pass null.
     */
    void onAdDismissed(Object data);
}
