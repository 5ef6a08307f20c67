/*
 * Loads a Facebook Audience Network interstitial for the placement id stored in Db and reports the
 * outcome through the static AdStatus fields and the single static AdCallbacks.callback. If the
 * SDK is already initialized, the ad is built and loaded at once. Otherwise the SDK is initialized
 * first, and the same build-and-load runs inside its init listener. A load sets AdStatus.state to
 * 2 and network to "fbu", and a dismissal sets the state back to 0. On an error or a dismissal,
 * the Db network flags are checked in the order ironsrc, unity, admob, fbu, and the first enabled
 * one is logged before the callback is forwarded.
 */
package app.ads.interstitial;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import status.AdStatus;
import callbacks.AdCallbacks;
import polar.ad.polar.database.Db;

import analytics.EventLogger;

public class FacebookInterstitial {
    /**
     * Holds the ad built by the latest loadAd call; each call replaces it. On the init path it is
     * only assigned inside onInitialized, so until that runs it still holds the previous ad, or
     * null before any load.
     */
    public InterstitialAd interstitialAd;

    /**
     * Returns at once; every result arrives later through the listener. The db flags are read when
     * an event fires, not when this method is called, so a flag changed in between affects which
     * network name gets logged.
     */
    public void loadAd(@NonNull final Activity activity, @NonNull final Db db) {
        // Decides whether the load can start now or must wait for the SDK's asynchronous
        // initialization in the else branch.
        if (AudienceNetworkAds.isInitialized(activity)) {

            // Kept in the public field, as on the fresh-init path below, so the caller can show it.
            interstitialAd = new InterstitialAd(activity, db.getFacebookinterstitial());

            // The listener in the init branch below is a copy of this one, so a change to the
            // event handling must be made in both places.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Reset to 0 before any branch runs, so the state is idle even when no Db flag
                    // is enabled and no callback is made.
                    AdStatus.state = 0;
                    // Only the first enabled flag in this order is logged. For example, with
                    // ironsrc off and both unity and admob on, only "unity" is logged. Every
                    // branch forwards the same onAdDismissed(null). If no flag is set, nothing is
                    // logged and the callback is not called.
                    if (db.getIronsourcestatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                        try {
                            // Any exception from the callback is swallowed, including a
                            // NullPointerException when AdCallbacks.callback is null, so a faulty
                            // callback cannot break the SDK's listener.
                            AdCallbacks.callback.onAdDismissed(null);
                        } catch (Exception ignored) {
                        }
                    } else if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdDismissed(null);
                        } catch (Exception ignored) {
                        }
                    } else if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        try {
                            AdCallbacks.callback.onAdDismissed(null);
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdDismissed(null);
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onError(Ad ad, @NonNull AdError error) {
                    // AdStatus.state is not changed here, so after an error it keeps whatever
                    // value it had before. The same flag order decides the logged name, and the
                    // SDK's error message is passed on.
                    if (db.getIronsourcestatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                        try {
                            AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        try {
                            AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Both fields are set before the callback, so code inside onAdLoaded can
                    // already read the state as loaded and see that the network is "fbu".
                    AdStatus.state = 2;
                    AdStatus.network = "fbu";
                    try {
                        AdCallbacks.callback.onAdLoaded();
                    } catch (Exception ignored) {
                    }
                }

                // The click and impression events are not passed on to AdStatus or AdCallbacks.
                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            };

            // The listener reaches the ad only through this load config, so it must be attached
            // here before loadAd is called.
            InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build();
            // Starts an asynchronous load. The outcome comes back only through onAdLoaded or
            // onError.
            interstitialAd.loadAd(loadAdConfig);
        } else {
            // The init listener is registered before initialize() is called, so the completion
            // event cannot be missed.
            AudienceNetworkAds
                    .buildInitSettings(activity)
                    .withInitListener(
                            new AudienceNetworkAds.InitListener() {
                                @Override
                                public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                                    // The load is attempted whatever initResult reports.
                                    interstitialAd = new InterstitialAd(activity, db.getFacebookinterstitial());

                                    // Behaves the same as the listener in the already-initialized
                                    // branch: state 0 and a flag-ordered callback on dismissal, a
                                    // flag-ordered failure on error, and state 2 with "fbu" on
                                    // load.
                                    InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                                        @Override
                                        public void onInterstitialDisplayed(Ad ad) {
                                        }

                                        @Override
                                        public void onInterstitialDismissed(Ad ad) {
                                            // Set before the flag checks, so the state is idle
                                            // even when no branch matches.
                                            AdStatus.state = 0;
                                            if (db.getIronsourcestatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                                                try {
                                                    AdCallbacks.callback.onAdDismissed(null);
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getUnitystatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "unity");
                                                try {
                                                    AdCallbacks.callback.onAdDismissed(null);
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getAdmobstatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "admob");
                                                try {
                                                    AdCallbacks.callback.onAdDismissed(null);
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getFacebookstatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "fbu");
                                                try {
                                                    AdCallbacks.callback.onAdDismissed(null);
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Ad ad, @NonNull AdError error) {
                                            // As in the other branch, the state is left unchanged
                                            // on error, and only the first enabled network is
                                            // logged.
                                            if (db.getIronsourcestatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                                                try {
                                                    AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getUnitystatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "unity");
                                                try {
                                                    AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getAdmobstatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "admob");
                                                try {
                                                    AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                                                } catch (Exception ignored) {
                                                }
                                            } else if (db.getFacebookstatus()) {
                                                EventLogger.getInstance().logEvent("ad_network", "fbu");
                                                try {
                                                    AdCallbacks.callback.onAdFailed(error.getErrorMessage());
                                                } catch (Exception ignored) {
                                                }
                                            }
                                        }

                                        @Override
                                        public void onAdLoaded(Ad ad) {
                                            // Marks the ad as ready before telling the callback,
                                            // so the caller can show interstitialAd from inside
                                            // onAdLoaded.
                                            AdStatus.state = 2;
                                            AdStatus.network = "fbu";
                                            try {
                                                AdCallbacks.callback.onAdLoaded();
                                            } catch (Exception ignored) {
                                            }
                                        }

                                        @Override
                                        public void onAdClicked(Ad ad) {
                                        }

                                        @Override
                                        public void onLoggingImpression(Ad ad) {
                                        }
                                    };

                                    InterstitialAd.InterstitialLoadAdConfig loadAdConfig = interstitialAd.buildLoadAdConfig()
                                            .withAdListener(interstitialAdListener)
                                            .build();
                                    // Runs inside the init callback, so the load never starts
                                    // before the SDK reports that initialization has finished.
                                    interstitialAd.loadAd(loadAdConfig);
                                }
                            })
                    .initialize();
        }
    }
}
