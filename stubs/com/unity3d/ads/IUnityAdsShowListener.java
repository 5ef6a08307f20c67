// Stand-in for the Unity Ads SDK (an ad service, not served): how the app's show call goes.
package com.unity3d.ads;

public interface IUnityAdsShowListener {
    void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message);

    void onUnityAdsShowStart(String placementId);

    /**
     * The real callback also receives a completion state.
     */
    void onUnityAdsShowComplete(String placementId);
}
