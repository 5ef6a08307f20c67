/*
 * Runs each of the three interstitial loaders through one load and one show in a Robolectric
 * activity, and prints the shared static AdStatus fields after every step. One Db holds the
 * switches and ids for all three networks. Each show relies on the load just before it: Facebook's
 * show goes through the ad object its loader keeps, while IronSource's and Unity's go through
 * static SDK state.
 */
package example;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.interstitial.FacebookInterstitial;
import app.ads.interstitial.IronSourceInterstitial;
import app.ads.interstitial.UnityInterstitial;
import callbacks.AdCallback;
import callbacks.AdCallbacks;
import polar.ad.polar.database.Db;
import status.AdStatus;

/**
 * The calling app's part: fills a Db, listens through AdCallbacks, loads through each loader and
 * shows what loaded. Run by the README's example command, not by the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class InterstitialExample {
    /**
     * Reads the static AdStatus fields, so each printed line shows whatever the step just before
     * it left there.
     */
    private static void status(String step) {
        System.out.println(step + " -> AdStatus state " + AdStatus.state + ", network " + AdStatus.network);
    }

    @Test
    public void run() {
        // setup() takes the activity through create, start and resume, so the loaders get a live
        // Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Db db = new Db();
        db.setFacebookstatus(true);
        db.setIronsourcestatus(true);
        db.setUnitystatus(true);
        // The ids must not be empty. The Facebook stub reports loaded only for a non-empty
        // placement id, and the IronSource stub is ready only for a non-empty app key.
        db.setFacebookinterstitial("fb-interstitial");
        db.setIronsourceappkey("ironsource-app-key");
        db.setUnitygameid("unity-game");
        db.setUnitydebug(true);
        db.setUnityinterstitial("Interstitial_Android");
        db.setUnityreward("Rewarded_Android");
        // Set before the first load because the stubbed SDKs call their listeners synchronously
        // inside their load and show calls.
        AdCallbacks.callback = new AdCallback() {
            @Override
            public void onAdLoaded() {
                System.out.println("  event: loaded");
            }

            @Override
            public void onAdFailed(String error) {
                System.out.println("  event: failed: " + error);
            }

            @Override
            public void onAdOpened() {
                System.out.println("  event: opened");
            }

            @Override
            public void onAdDismissed(Object data) {
                System.out.println("  event: dismissed");
            }
        };

        FacebookInterstitial facebook = new FacebookInterstitial();
        facebook.loadAd(activity, db);
        status("Facebook load");
        // The boolean result is dropped. The stub's show() fires displayed, impression and
        // dismissed at once and clears loaded, so a second show() would return false.
        facebook.interstitialAd.show();
        status("Facebook show");

        new IronSourceInterstitial().loadAd(activity, db);
        status("IronSource load");
        IronSource.showInterstitial();
        status("IronSource show");

        UnityInterstitial.loadUnityAd(activity, db, false);
        status("Unity load");
        UnityAds.show(activity, UnityInterstitial.selectPlacement(db, false), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                System.out.println("  Unity show failed: " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                System.out.println("  Unity show started: " + placementId);
            }

            @Override
            public void onUnityAdsShowComplete(String placementId) {
                System.out.println("  Unity show complete: " + placementId);
            }
        });
        status("Unity show");
    }
}
