// Stand-in for the Facebook Audience Network SDK (an ad service, not served): a load with a
// non-empty placement id reports loaded, an empty one an error; show() displays then dismisses
// a loaded ad and returns false when nothing is loaded.
package com.facebook.ads;

import android.content.Context;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    /**
     * Decides the outcome at once from the placement id and calls the listener before returning,
     * unlike Audience Network, which fetches the ad over the network and reports later.
     */
    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        loaded = !TextUtils.isEmpty(placementId);
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onAdLoaded(this);
        } else {
            listener.onError(this, new AdError("Invalid placement id"));
        }
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onLoggingImpression(this);
            listener.onInterstitialDismissed(this);
        }
        return true;
    }

    /** The load settings; it is its own builder. */
    public static final class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
