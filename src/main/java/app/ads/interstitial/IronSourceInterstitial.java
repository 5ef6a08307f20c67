/*
 * Loads an IronSource interstitial through the static IronSource SDK and forwards its events to
 * the static AdStatus fields and AdCallbacks.callback. The initialized flag picks the path: when
 * it is true, a listener is set and a load is requested; when it is false, IronSource.init runs
 * first with the app key from Db. IronSourceListener sets this flag to true when an ad becomes
 * ready. Both listeners set AdStatus.state to 2 (with network "ironsrc") when ready, to 1 on a
 * load or show failure, and to 0 on close. On a load failure or a close, the Db flags are checked
 * in the order unity, admob, fbu, with ironsrc used only as the last fallback.
 */
package app.ads.interstitial;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import status.AdStatus;
import callbacks.AdCallbacks;
import polar.ad.polar.database.Db;

import analytics.EventLogger;

public class IronSourceInterstitial {
    // set by IronSourceListener once an interstitial is ready
    public boolean initialized;

    /**
     * The activity is used only on the init path. The db flags are read inside the listeners when
     * an event fires, not at call time. Every call sets a new interstitial listener and then
     * requests a load.
     */
    public void loadAd(final Activity activity, @NonNull Db db) {
        Log.i("PolarIronSourceAd", "IronSource fun called");
        Log.i("PolarIronSourceAd", "is IronSource Initialized : " + initialized);
        // When this is true, IronSource.init is skipped, and only the listener registration and
        // the load request are repeated.
        if (initialized) {
            // The listener is set before loadInterstitial, so the ready or failure event of this
            // load reaches it.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    Log.i("PolarIronSourceAd", "AdReady");
                    AdStatus.network = "ironsrc";
                    // State 2 and the network name are set before onAdLoaded, so the callback sees
                    // the ad as ready.
                    AdStatus.state = 2;
                    try {
                        AdCallbacks.callback.onAdLoaded();
                    } catch (Exception ignored) {
                    }
                    Log.i("PolarIronSourceAd", "IronSource Loaded Mirage ad stat :" + AdStatus.state);
                }

                @Override
                public void onInterstitialAdLoadFailed(@NonNull IronSourceError ironSourceError) {
                    Log.i("PolarIronSourceAd", "AdLoadFailed");
                    // Marks the load as failed before the flag checks, so the state is 1 even when
                    // no flag is enabled and nothing is forwarded.
                    AdStatus.state = 1;
                    // Only the first enabled network is logged. For example, with unity and admob
                    // off and fbu on, "fbu" is logged and the error message is forwarded. The
                    // ironsrc flag is consulted only when the other three are all off.
                    if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else {
                        // If every flag is off, nothing is forwarded, and only the "Failed" line
                        // is logged.
                        if (db.getIronsourcestatus()) {
                            EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                            try {
                                AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                            } catch (Exception ignored) {
                            }
                        }
                        Log.i("IronSourceAd", "Failed");
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                    Log.i("PolarIronSourceAd", "Ad Opened");
                }

                @Override
                public void onInterstitialAdClosed() {
                    Log.i("PolarIronSourceAd", "Ad Closed");
                    // Returns the state to idle on close, before the same flag-ordered dismissal
                    // callback runs.
                    AdStatus.state = 0;
                    if (db.getUnitystatus()) {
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
                    } else {
                        if (db.getIronsourcestatus()) {
                            EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                            try {
                                AdCallbacks.callback.onAdDismissed(null);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.i("IronSourceAd", "Closed");
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.i("PolarIronSourceAd", "Ad Succeeded");
                }

                @Override
                public void onInterstitialAdShowFailed(@NonNull IronSourceError ironSourceError) {
                    Log.i("PolarIronSourceAd", "Ad Failed");
                    // A show failure sets the state to 1 and forwards the error directly, without
                    // checking flags or logging an event.
                    AdStatus.state = 1;
                    try {
                        AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.i("PolarIronSourceAd", "Ad Clicked");

                }
            });
            // Requests an asynchronous load. The result comes back through the listener set just
            // above.
            IronSource.loadInterstitial();
        } else {
            // Initializes the SDK for the interstitial unit only, using the app key stored in Db.
            // The listener is set after this call and before the load.
            IronSource.init(activity, db.getIronsourceappkey(), IronSource.AD_UNIT.INTERSTITIAL);
            // Handles events the same way as the listener in the initialized branch; only its log
            // text differs.
            IronSource.setInterstitialListener(new InterstitialListener() {
                @Override
                public void onInterstitialAdReady() {
                    AdStatus.network = "ironsrc";
                    AdStatus.state = 2;
                    try {
                        AdCallbacks.callback.onAdLoaded();
                    } catch (Exception ignored) {
                    }
                    Log.i("PolarIronSourceAd", "Ad Ready");
                }

                @Override
                public void onInterstitialAdLoadFailed(@NonNull IronSourceError ironSourceError) {
                    Log.i("PolarIronSourceAd", "Ad Failed : " + ironSourceError.getErrorMessage());
                    // Sets the failed state before the flag-ordered forwarding, so the state is 1
                    // even when no flag matches.
                    AdStatus.state = 1;
                    if (db.getUnitystatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "unity");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getAdmobstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "admob");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else if (db.getFacebookstatus()) {
                        EventLogger.getInstance().logEvent("ad_network", "fbu");
                        try {
                            AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                        } catch (Exception ignored) {
                        }
                    } else {
                        if (db.getIronsourcestatus()) {
                            EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                            try {
                                AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                            } catch (Exception ignored) {
                            }
                        }
                        Log.i("IronSourceAd", "Failed");
                    }
                }

                @Override
                public void onInterstitialAdOpened() {
                    // Only logs; opening the ad changes neither AdStatus nor the callback.
                    Log.i("PolarIronSourceAd", "\"Ad Failed : \"+error.getErrorMessage()");
                }

                @Override
                public void onInterstitialAdClosed() {
                    Log.i("PolarIronSourceAd", "Closed");
                    // Idle state on close, then the same unity, admob, fbu, ironsrc order decides
                    // which network is logged.
                    AdStatus.state = 0;
                    if (db.getUnitystatus()) {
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
                    } else {
                        if (db.getIronsourcestatus()) {
                            EventLogger.getInstance().logEvent("ad_network", "ironsrc");
                            try {
                                AdCallbacks.callback.onAdDismissed(null);
                            } catch (Exception ignored) {
                            }
                        }
                        Log.i("IronSourceAd", "Closed");
                    }
                }

                @Override
                public void onInterstitialAdShowSucceeded() {
                    Log.i("PolarIronSourceAd", "Show Succeeded");
                }

                @Override
                public void onInterstitialAdShowFailed(@NonNull IronSourceError ironSourceError) {
                    Log.i("PolarIronSourceAd", "Failed");
                    // As in the other branch, a show failure sets the state to 1 and forwards the
                    // error with no flag check.
                    AdStatus.state = 1;
                    try {
                        AdCallbacks.callback.onAdFailed(ironSourceError.getErrorMessage());
                    } catch (Exception ignored) {
                    }
                }

                @Override
                public void onInterstitialAdClicked() {
                    Log.i("PolarIronSourceAd", "Clicked");
                }


            });
            // Requested right after init and listener registration, so the first load depends on
            // init having been called just above.
            IronSource.loadInterstitial();
        }
    }
}
