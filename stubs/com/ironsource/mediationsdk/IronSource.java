// Stand-in for the IronSource mediation SDK (an ad service, not served): init records the app key,
// a load after an init with a non-empty key reports ready, otherwise a load failure; the show call
// opens, shows and closes a ready interstitial, or reports a show failure when none is ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.text.TextUtils;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL
    }

    private static String appKey;
    private static InterstitialListener listener;
    private static boolean ready;

    private IronSource() {
    }

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.appKey = appKey;
    }

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * Settles on ready or failed and calls the listener before returning, unlike the IronSource
     * SDK, which loads over the network and reports later.
     */
    public static void loadInterstitial() {
        ready = !TextUtils.isEmpty(appKey);
        if (listener == null) {
            return;
        }
        if (ready) {
            listener.onInterstitialAdReady();
        } else {
            listener.onInterstitialAdLoadFailed(new IronSourceError(appKey == null
                    ? "Init has not been called" : "Init failed: app key is empty"));
        }
    }

    public static void showInterstitial() {
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdShowFailed(new IronSourceError("No interstitial is ready to show"));
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
            listener.onInterstitialAdClosed();
        }
    }
}
