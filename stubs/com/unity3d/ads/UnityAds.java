// Stand-in for the Unity Ads SDK (an ad service, not served). Initialization with a non-empty game
// id records the application it ran for (a new application, as each Robolectric test makes, starts
// uninitialized); an empty one fails. A load with a non-empty placement reports loaded, an empty
// one an error; show plays a loaded placement once, or reports a show failure.
package com.unity3d.ads;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {
    public enum UnityAdsInitializationError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    public enum UnityAdsShowError {
        NOT_READY
    }

    private static Application initializedApp;
    private static final Set<String> loadedPlacements = new HashSet<>();

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initializedApp != null && initializedApp == ActivityThread.currentApplication();
    }

    /**
     * testMode is ignored and the listener runs at once, unlike the real SDK, which initializes
     * asynchronously.
     */
    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        if (TextUtils.isEmpty(gameId)) {
            listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, "Game id is empty");
            return;
        }
        initializedApp = (Application) context.getApplicationContext();
        loadedPlacements.clear();
        listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (TextUtils.isEmpty(placementId)) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "Placement id is empty");
            return;
        }
        loadedPlacements.add(placementId);
        listener.onUnityAdsAdLoaded(placementId);
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loadedPlacements.remove(placementId)) {
            listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "Placement " + placementId + " is not loaded");
            return;
        }
        // No ad appears here: start and complete fire immediately, while the real SDK opens an ad
        // first.
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId);
    }
}
