/*
 * An IronSource interstitial listener that passes events straight to the static AdStatus fields
 * and AdCallbacks.callback. Unlike the listeners in IronSourceInterstitial, it reads no Db flags
 * and logs no analytics events. When an ad becomes ready, it sets its owner's initialized flag,
 * which makes the owner's later loadAd calls skip IronSource.init.
 */
package app.ads.interstitial;

import android.util.Log;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import status.AdStatus;
import callbacks.AdCallbacks;

public class IronSourceListener implements InterstitialListener {
    /**
     * The loader whose initialized flag this listener sets. It is fixed at construction.
     */
    public final IronSourceInterstitial owner;

    public IronSourceListener(IronSourceInterstitial owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialAdReady() {

        // Set before the callback and never reset here, so the owner stays on its no-init path for
        // any later loads.
        owner.initialized = true;

        Log.d("IronSourceAd", "IronSource Loaded");
        AdStatus.network = "ironsrc";
        AdStatus.state = 2;
        try {
            AdCallbacks.callback.onAdLoaded();
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onInterstitialAdLoadFailed(@NonNull IronSourceError e) {
        // A load failure sets the state to 1 and forwards the SDK message without choosing another
        // network.
        AdStatus.state = 1;
        try {
            AdCallbacks.callback.onAdFailed(e.getErrorMessage());
        } catch (Exception ignored) {
        }

    }

    @Override
    public void onInterstitialAdOpened() {
        Log.d("IronSourceAd", "Opened");
        try {
            // Only this listener forwards the open event to the callback.
            AdCallbacks.callback.onAdOpened();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onInterstitialAdClosed() {
        // Idle state on close, set before onAdDismissed(null) is called.
        AdStatus.state = 0;
        Log.d("IronSourceAd", "Closed");
        try {
            AdCallbacks.callback.onAdDismissed(null);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onInterstitialAdShowSucceeded() {
        Log.d("IronSourceAd", "Succeeded");

    }

    @Override
    public void onInterstitialAdShowFailed(@NonNull IronSourceError e) {
        // A show failure is handled the same way as a load failure: state 1 and the error message
        // forwarded.
        AdStatus.state = 1;
        try {
            AdCallbacks.callback.onAdFailed(e.getErrorMessage());
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onInterstitialAdClicked() {
        Log.d("IronSourceAd", "Clicked");
    }
}
