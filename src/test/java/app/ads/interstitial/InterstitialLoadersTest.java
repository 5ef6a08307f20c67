/*
 * Robolectric tests for the Facebook, ironSource and Unity interstitial loaders. Each test drives
 * a loader with a Db built by db(), then checks the callback events recorded in events, the shared
 * AdStatus, and the lines EventLogger wrote. setUp resets the static AdStatus and the static
 * callback, since both outlive a test. assertNetworkOrder is the shared check: it walks a priority
 * list, enables a shrinking suffix of networks, and expects one event logged under the first
 * network that is still enabled.
 */
package app.ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import callbacks.AdCallback;
import callbacks.AdCallbacks;
import polar.ad.polar.database.Db;
import status.AdStatus;

@RunWith(RobolectricTestRunner.class)
public class InterstitialLoadersTest {
    /**
     * Collects callback events in order. JUnit makes a new instance per test, so it starts empty
     * each time, and the trigger lambdas clear it between passes.
     */
    private final List<String> events = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        // An activity that is fully set up, used as the context for every SDK init and load.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Static state survives from test to test in one JVM, so it is reset here.
        AdStatus.state = 0;
        AdStatus.network = null;
        // Records each callback as a string, so the tests can compare both the order and the error
        // text against a list.
        AdCallbacks.callback = new AdCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdFailed(String error) {
                events.add("failed: " + error);
            }

            @Override
            public void onAdOpened() {
                events.add("opened");
            }

            @Override
            public void onAdDismissed(Object data) {
                events.add("dismissed");
            }
        };
    }

    /** A Db with the given networks enabled: "ironsrc", "unity", "admob", "fbu". */
    private static Db db(String... networks) {
        // A name not in the list leaves its flag false, and unknown names are ignored.
        List<String> on = Arrays.asList(networks);
        Db db = new Db();
        db.setIronsourcestatus(on.contains("ironsrc"));
        db.setUnitystatus(on.contains("unity"));
        db.setAdmobstatus(on.contains("admob"));
        db.setFacebookstatus(on.contains("fbu"));
        return db;
    }

    /**
     * Only EventLogger's messages, in the order written; each reads "ad_network=<name>".
     */
    private static List<String> loggedNetworks() {
        List<String> networks = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventLogger")) {
            networks.add(item.msg);
        }
        return networks;
    }

    /**
     * For each network in priority order, enables it and every later one: the event must come
     * once, logged under that network. With no network enabled, nothing is reported.
     */
    private void assertNetworkOrder(List<String> order, Consumer<Db> trigger, String event) {
        // first runs up to order.size() inclusive, so the last pass enables nothing. With four
        // networks, the passes enable 4, 3, 2, 1 and then 0 networks.
        for (int first = 0; first <= order.size(); first++) {
            Db db = db(order.subList(first, order.size()).toArray(new String[0]));
            // Clearing the log before each pass keeps the check to this pass's lines.
            ShadowLog.clear();
            trigger.accept(db);
            List<String> expectedEvents = new ArrayList<>();
            List<String> expectedLog = new ArrayList<>();
            // When anything is enabled, the expected network is order.get(first), the
            // highest-priority one still on; with none enabled, both lists stay empty.
            if (first < order.size()) {
                expectedEvents.add(event);
                expectedLog.add("ad_network=" + order.get(first));
            }
            // The trigger clears events, so the list holds only this pass; the message names the
            // flags that were on.
            assertEquals("flags " + order.subList(first, order.size()), expectedEvents, events);
            assertEquals(expectedLog, loggedNetworks());
        }
    }

    @Test
    public void facebookLoadsOnInitializedSdkAndTheAppShowsTheNewAd() {
        // Initializes the SDK first, so both loads take the initialized path.
        AudienceNetworkAds.buildInitSettings(activity).initialize();
        FacebookInterstitial loader = new FacebookInterstitial();
        Db db = db("fbu");
        db.setFacebookinterstitial("placement");
        loader.loadAd(activity, db);
        // The first ad is kept to check that the second load replaces the field.
        InterstitialAd first = loader.interstitialAd;
        loader.loadAd(activity, db);

        assertNotSame(first, loader.interstitialAd);
        assertEquals(2, AdStatus.state);
        assertEquals("fbu", AdStatus.network);
        // show() leads straight to a dismissal here, so state drops back to 0 and "dismissed"
        // follows the two "loaded" events.
        assertTrue(loader.interstitialAd.show());
        assertEquals(0, AdStatus.state);
        assertEquals(Arrays.asList("loaded", "loaded", "dismissed"), events);
        // Two loads and a dismissal give one log line, naming fbu, the only network enabled.
        assertEquals(Arrays.asList("ad_network=fbu"), loggedNetworks());
    }

    @Test
    public void facebookInitializesFirstThenLoadsIntoTheField() {
        FacebookInterstitial loader = new FacebookInterstitial();
        // unity comes before fbu in Facebook's order, so unity is the name logged even though
        // Facebook served the ad.
        Db db = db("unity", "fbu");
        db.setFacebookinterstitial("placement");
        // The SDK starts uninitialized, so this loadAd must initialize it before it loads.
        assertFalse(AudienceNetworkAds.isInitialized(activity));
        loader.loadAd(activity, db);

        assertTrue(AudienceNetworkAds.isInitialized(activity));
        assertEquals(2, AdStatus.state);
        assertTrue(loader.interstitialAd.show());
        assertEquals(0, AdStatus.state);
        assertEquals(Arrays.asList("loaded", "dismissed"), events);
        assertEquals(Arrays.asList("ad_network=unity"), loggedNetworks());
    }

    @Test
    public void facebookReportsErrorsAndDismissalsInItsNetworkOrder() {
        FacebookInterstitial loader = new FacebookInterstitial();
        // Facebook's priority order: the first enabled network in this list is the one logged.
        List<String> order = Arrays.asList("ironsrc", "unity", "admob", "fbu");
        // the first load initializes the SDK; the rest take the initialized branch
        assertNetworkOrder(order, db -> {
            // An empty placement id makes every load fail.
            db.setFacebookinterstitial("");
            events.clear();
            loader.loadAd(activity, db);
        }, "failed: Invalid placement id");
        assertNetworkOrder(order, db -> {
            // Load first and clear afterwards, so only the dismissal from show() is counted.
            db.setFacebookinterstitial("placement");
            loader.loadAd(activity, db);
            events.clear();
            loader.interstitialAd.show();
        }, "dismissed");
    }

    @Test
    public void ironSourceInitializesWithTheAppKeyThenHandlesEachEvent() {
        Db db = db("ironsrc");
        // The new loader is not initialized, so init uses this key.
        db.setIronsourceappkey("app-key");
        new IronSourceInterstitial().loadAd(activity, db);
        assertEquals(2, AdStatus.state);
        assertEquals("ironsrc", AdStatus.network);

        // The first show uses up the loaded ad. The second finds none and fails, which sets state
        // to 1.
        IronSource.showInterstitial();
        assertEquals(0, AdStatus.state);
        IronSource.showInterstitial();
        assertEquals(1, AdStatus.state);
        // Along this path no "opened" event is recorded between the load and the dismissal.
        assertEquals(Arrays.asList("loaded", "dismissed",
                "failed: No interstitial is ready to show"), events);

        events.clear();
        // A fresh loader initializes again, so the empty key fails init and state becomes 1.
        db.setIronsourceappkey("");
        new IronSourceInterstitial().loadAd(activity, db);
        assertEquals(1, AdStatus.state);
        assertEquals(Arrays.asList("failed: Init failed: app key is empty"), events);
    }

    @Test
    public void ironSourceListenerForwardsEventsAndMarksItsOwnerSoTheNextLoadSkipsInit() {
        IronSourceInterstitial owner = new IronSourceInterstitial();
        // The listener is installed directly, so SDK callbacks reach owner without loadAd.
        IronSource.setInterstitialListener(new IronSourceListener(owner));
        // Init with an empty key fails, so owner is not marked initialized.
        IronSource.init(activity, "");
        IronSource.loadInterstitial();
        assertEquals(1, AdStatus.state);
        assertFalse(owner.initialized);

        // A load that succeeds through the listener is what marks owner as initialized.
        IronSource.init(activity, "app-key");
        IronSource.loadInterstitial();
        assertTrue(owner.initialized);
        assertEquals(2, AdStatus.state);
        IronSource.showInterstitial();
        assertEquals(0, AdStatus.state);
        IronSource.showInterstitial();
        assertEquals(Arrays.asList("failed: Init failed: app key is empty", "loaded", "opened",
                "dismissed", "failed: No interstitial is ready to show"), events);

        // Initialized: the empty key in Db is not used, so the SDK's key still loads.
        events.clear();
        Db db = db("ironsrc");
        db.setIronsourceappkey("");
        // owner is initialized, so init is skipped and only "loaded" follows.
        owner.loadAd(activity, db);
        assertEquals(Arrays.asList("loaded"), events);
        // Forcing init again uses the empty key from Db, so a failure is appended.
        owner.initialized = false;
        owner.loadAd(activity, db);
        assertEquals(Arrays.asList("loaded", "failed: Init failed: app key is empty"), events);
    }

    @Test
    public void ironSourceReportsLoadFailuresAndClosesInItsNetworkOrder() {
        // ironSource's priority order, with unity logged first whenever unity is enabled.
        List<String> order = Arrays.asList("unity", "admob", "fbu", "ironsrc");
        // Runs both paths, one through init and one with init skipped.
        for (boolean initialized : new boolean[] {false, true}) {
            IronSourceInterstitial loader = new IronSourceInterstitial();
            loader.initialized = initialized;
            // The SDK's own key is set empty too, so the path that skips init also fails its load.
            IronSource.init(activity, "");
            assertNetworkOrder(order, db -> {
                db.setIronsourceappkey("");
                events.clear();
                loader.loadAd(activity, db);
            }, "failed: Init failed: app key is empty");
            // A valid key on both paths: each load succeeds and the show ends in a dismissal.
            IronSource.init(activity, "app-key");
            assertNetworkOrder(order, db -> {
                db.setIronsourceappkey("app-key");
                loader.loadAd(activity, db);
                events.clear();
                IronSource.showInterstitial();
            }, "dismissed");
        }
    }

    @Test
    public void unityInitializesWithDbSettingsAndLoadsTheChosenPlacement() {
        Db db = db("unity");
        db.setUnitygameid("game");
        db.setUnityreward("rewarded");
        // An empty interstitial placement, used later to force a load failure.
        db.setUnityinterstitial("");
        assertFalse(UnityAds.isInitialized());
        // true asks for the rewarded placement, which is set, so init and the load both succeed.
        UnityInterstitial.loadUnityAd(activity, db, true);

        assertTrue(UnityAds.isInitialized());
        assertEquals(2, AdStatus.state);
        assertEquals("unity", AdStatus.network);
        // selectPlacement returns the reward id for true and the interstitial id for false, even
        // when that id is empty.
        assertEquals("rewarded", UnityInterstitial.selectPlacement(db, true));
        assertEquals("", UnityInterstitial.selectPlacement(db, false));

        // initialized now: the interstitial placement, empty here, is loaded and fails
        UnityInterstitial.loadUnityAd(activity, db, false);
        assertEquals(1, AdStatus.state);
        assertEquals(Arrays.asList("loaded", "failed: INVALID_ARGUMENT"), events);
    }

    @Test
    public void unityReportsInitAndLoadFailuresInItsNetworkOrder() {
        // Unity's priority order, with admob first.
        List<String> order = Arrays.asList("admob", "fbu", "ironsrc", "unity");
        assertNetworkOrder(order, db -> {
            // An empty game id fails init on every pass, so the SDK stays uninitialized.
            db.setUnitygameid("");
            events.clear();
            UnityInterstitial.loadUnityAd(activity, db, false);
        }, "failed: INVALID_ARGUMENT");
        // Init never succeeded, and the failed passes left state at 1.
        assertFalse(UnityAds.isInitialized());
        assertEquals(1, AdStatus.state);

        // The first load initializes; the others load on the initialized SDK.
        assertNetworkOrder(order, db -> {
            // The game id is valid but the placement is empty: init succeeds once, and every load
            // fails with INVALID_ARGUMENT.
            db.setUnitygameid("game");
            db.setUnityinterstitial("");
            events.clear();
            UnityInterstitial.loadUnityAd(activity, db, false);
        }, "failed: INVALID_ARGUMENT");
    }

    @Test
    public void anExceptionFromTheAppsCallbackDoesNotReachTheSdk() {
        // With a null callback every notification to the app throws, and every step below must
        // still finish.
        AdCallbacks.callback = null;
        Db db = db("fbu", "ironsrc", "unity");
        db.setFacebookinterstitial("placement");
        db.setIronsourceappkey("app-key");
        db.setUnitygameid("game");
        db.setUnityinterstitial("placement");

        FacebookInterstitial facebook = new FacebookInterstitial();
        facebook.loadAd(activity, db);
        facebook.interstitialAd.show();
        new IronSourceInterstitial().loadAd(activity, db);
        IronSource.showInterstitial();
        IronSource.setInterstitialListener(new IronSourceListener(new IronSourceInterstitial()));
        IronSource.loadInterstitial();
        IronSource.showInterstitial();
        UnityInterstitial.loadUnityAd(activity, db, false);
        // Unity loaded last, so it owns AdStatus.network.
        assertEquals("unity", AdStatus.network);
    }
}
