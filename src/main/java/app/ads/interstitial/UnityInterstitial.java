/*
 * Loads a Unity Ads placement, either the reward id or the interstitial id taken from Db through
 * selectPlacement. If UnityAds is not yet initialized, it is first initialized with the game id
 * and debug flag from Db. A successful load sets AdStatus.state to 2 and network to "unity", then
 * calls AdCallbacks.callback.onAdLoaded. A load or init failure sets the state to 1, logs the
 * first enabled network in the order admob, fbu, ironsrc, unity, and forwards the error's enum
 * name. The class holds no state of its own; the state lives in AdStatus and the UnityAds SDK.
 */
package app.ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import status.AdStatus;
import callbacks.AdCallbacks;
import polar.ad.polar.database.Db;

import analytics.EventLogger;

public class UnityInterstitial {
    /**
     * isReward chooses between the reward and interstitial placement. The activity is used only
     * when initialization is needed. The method returns before any result arrives.
     */
    public static void loadUnityAd(final Activity activity, @NonNull final Db db, final boolean isReward) {
        System.out.println("isInitialized : " + UnityAds.isInitialized());
        // When the SDK is already initialized, the load starts right away; otherwise it is
        // deferred until onInitializationComplete.
        if (UnityAds.isInitialized()) {
            UnityAds.load(selectPlacement(db, isReward), new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    System.out.println("onUnityAdsAdLoaded : ");
                    // Set before the callback, so onAdLoaded sees the ready state and the "unity"
                    // network.
                    AdStatus.state = 2;
                    AdStatus.network = "unity";
                    try {
                        AdCallbacks.callback.onAdLoaded();
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, @NonNull UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                    System.out.println("onUnityAdsFailedToLoad");
                    AdStatus.state = 1;
                    // The first enabled flag decides the logged network. For example, with admob
                    // and fbu off and ironsrc on, "ironsrc" is logged. If all four are off,
                    // nothing is forwarded, and the state stays at 1.
                    if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        // toString() on the enum yields the constant's name. The message is
                        // not forwarded.
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getIronsourcestatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        } else {
            // The listener receives either completion, which starts the load, or failure, in which
            // case no load is attempted.
            UnityAds.initialize(activity, db.getUnitygameid(), db.getUnitydebug(), new IUnityAdsInitializationListener() {
                @Override
                public void onInitializationComplete() {
                    // The placement is chosen when initialization completes, using the same
                    // selectPlacement as the already-initialized path, so both paths load the same
                    // id.
                    UnityAds.load(selectPlacement(db, isReward), new IUnityAdsLoadListener() {
                        @Override
                        public void onUnityAdsAdLoaded(String placementId) {
                            System.out.println("onUnityAdsAdLoaded");
                            AdStatus.state = 2;
                            AdStatus.network = "unity";
                            try {
                                AdCallbacks.callback.onAdLoaded();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onUnityAdsFailedToLoad(String placementId, @NonNull UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
                            // The message is only printed here. The callback receives the enum's
                            // name, as on the other path.
                            System.out.println("onUnityAdsFailedToLoad :" + message);
                            AdStatus.state = 1;
                            if (db.getAdmobstatus()) {
                                EventLogger.getInstance().logEvent("ad_network", "admob");
                                try {
                                    AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                                } catch (Exception ignored) {
                                }
                            } else if (db.getFacebookstatus()) {
                                EventLogger.getInstance().logEvent("ad_network", "fbu");
                                try {
                                    AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                                } catch (Exception ignored) {
                                }
                            } else if (db.getIronsourcestatus()) {
                                EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                                try {
                                    AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                                } catch (Exception ignored) {
                                }
                            } else if (db.getUnitystatus()) {
                                EventLogger.getInstance().logEvent("ad_network", "unity");
                                try {
                                    AdCallbacks.callback.onAdFailed(unityAdsLoadError.toString());
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    });
                }

                @Override
                public void onInitializationFailed(@NonNull UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
                    System.out.println("onInitializationFailed :" + message);
                    // An initialization failure is reported the same way as a load failure: state
                    // 1, the same flag order, and the error enum's name forwarded.
                    AdStatus.state = 1;
                    if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsInitializationError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsInitializationError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getIronsourcestatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsInitializationError.toString());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdFailed(unityAdsInitializationError.toString());
                        } catch (Exception ignored) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by both load paths. It returns the Db value unchanged, so whatever Db stores is
     * passed straight to UnityAds.load.
     */
    public static String selectPlacement(@NonNull Db db, boolean isReward) {
        if (isReward) {
            return db.getUnityreward();
        } else {
            return db.getUnityinterstitial();
        }
    }

}
