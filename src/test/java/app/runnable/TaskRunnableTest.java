/*
 * Robolectric tests for TaskRunnable, which is handed many kinds of target and does one job per
 * target type. Each test builds a target, runs the task, and checks the target's fields, the calls
 * list and the lines logged under "Ads". Most tests run the task on the test thread, which
 * Robolectric treats as the main thread. Where the thread matters, runOffMainThread runs it on a
 * fresh thread instead. Helper methods build targets with their fields preset to reach a given
 * branch.
 */
package app.runnable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.NativeAdInfo;
import com.google.android.gms.internal.ads.NativeTemplateAd;
import com.google.android.gms.internal.ads.SampleQueue;
import com.google.android.gms.internal.ads.SeekMap;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.zzcii;
import com.google.android.gms.internal.ads.zzcip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

import ads.ActiveState;
import ads.AdLoadCallbackHolder;
import ads.AdvertisingIdHelper;
import ads.AppForegroundTracker;
import ads.ControllerHolder;
import ads.CsiReporter;
import ads.CsiTracker;
import ads.EventForwarder;
import ads.FlagPersister;
import ads.NativeAdLoadNotifier;
import ads.ReadySignal;
import ads.RegistryEntry;
import ads.TrackFormat;
import appset.AppSetIdStore;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    /**
     * Records, in order, every callback the targets make.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * The Robolectric application, used for the preferences and the views.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns each "Ads" item into "<letter> <message>", with " (<throwable message>)" appended when
     * a throwable is present. The letter comes from the string, chosen by the item's priority, so
     * lines read like "W text (cause)".
     */
    private static List<String> adsLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            lines.add("??VDIWE".charAt(item.type) + " " + item.msg + (item.throwable == null ? "" : " (" + item.throwable.getMessage() + ")"));
        }
        return lines;
    }

    /** Runs the task on a thread of its own, as an executor would, and waits for it. */
    private static void runOffMainThread(Runnable task) throws InterruptedException {
        // An error thrown on the worker would not fail the test by itself, so it is caught here
        // and checked after join.
        Throwable[] failure = new Throwable[1];
        // The name worker lets the tests assert which thread made the call.
        Thread thread = new Thread(task, "worker");
        thread.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        thread.start();
        thread.join();
        assertNull(failure[0]);
    }

    @Test
    public void advertisingIdClientIsStartedOnlyWhileNoneIsStoredAndTheHelperIsEnabled() throws Exception {
        AdvertisingIdHelper helper = new AdvertisingIdHelper();
        helper.context = context;
        helper.advertisingIdEnabled = true;
        // no Play services here: start() fails, so nothing is stored and a later run tries again
        runOffMainThread(new TaskRunnable(helper));
        assertNull(helper.advertisingIdClient);

        // A client that is already stored is kept as is; the task does not replace it.
        AdvertisingIdClient stored = new AdvertisingIdClient(context);
        helper.advertisingIdClient = stored;
        runOffMainThread(new TaskRunnable(helper));
        assertSame(stored, helper.advertisingIdClient);
    }

    /**
     * Builds one SampleQueue per MIME type, each holding that format and keyed 0, 1, 2 and so on.
     * The remaining fields are set the way the waiting test later breaks them one at a time. The
     * two listeners record the timeline duration and "prepared".
     */
    private y1_2 mediaPeriod(String... mimeTypes) {
        y1_2 period = new y1_2();
        for (int i = 0; i < mimeTypes.length; i++) {
            SampleQueue queue = new SampleQueue();
            queue.format = new TrackFormat(mimeTypes[i]);
            period.q.put(i, queue);
        }
        period.t = true;
        // 5,000 is the duration the timeline listener must later report.
        period.s = new SeekMap(true, 5_000L);
        period.m.open = true;
        period.i = (timeline, manifest) -> calls.add("timeline " + timeline.durationUs);
        period.r = prepared -> calls.add("prepared");
        return period;
    }

    @Test
    public void mediaPeriodFinishesItsPreparationOnceEveryTrackHasAFormat() {
        // Three tracks, with the text track between two media tracks.
        y1_2 period = mediaPeriod("video/avc", "text/vtt", "audio/mp4a-latm");
        new TaskRunnable(period).run();

        assertTrue(period.u);
        assertFalse(period.m.open);
        assertEquals(3, period.y.groups.length);
        // The group at index 1 holds the queue's own format object, not a copy.
        assertSame(period.q.valueAt(1).format, period.y.groups[1].formats[0]);
        // Only the text track, at index 1, is false.
        assertArrayEquals(new boolean[] {true, false, true}, period.B);
        assertEquals(3, period.A.length);
        assertTrue(period.C);
        // z takes the 5,000 from the SeekMap.
        assertEquals(5_000L, period.z);
        assertEquals(Arrays.asList("timeline 5000", "prepared"), calls);
    }

    @Test
    public void mediaPeriodWaitsWhileReleasedPreparedUnseekableUnstartedOrAFormatIsMissing() {
        // Each period below differs from a ready one in exactly one field.
        y1_2 released = mediaPeriod("video/avc");
        released.I = true;
        y1_2 prepared = mediaPeriod("video/avc");
        prepared.u = true;
        y1_2 noSeekMap = mediaPeriod("video/avc");
        noSeekMap.s = null;
        y1_2 notStarted = mediaPeriod("video/avc");
        notStarted.t = false;
        y1_2 missingFormat = mediaPeriod("text/vtt", "video/avc");
        missingFormat.q.valueAt(1).format = null;
        for (y1_2 period : new y1_2[] {released, prepared, noSeekMap, notStarted, missingFormat}) {
            new TaskRunnable(period).run();
            assertNull(period.y);
            // Nothing changed: no groups were built and m is still open.
            assertTrue(period.m.open);
        }
        assertTrue(calls.isEmpty());

        // once the format comes, a later run checks every track again and prepares; a text track
        // alone flags no media
        missingFormat.q.valueAt(1).format = new TrackFormat("text/vtt");
        new TaskRunnable(missingFormat).run();
        assertTrue(missingFormat.u);
        assertFalse(missingFormat.C);
    }

    @Test
    public void foregroundTrackerSwitchesToBackgroundAndTellsEveryListenerDespiteAFailure() {
        AppForegroundTracker tracker = new AppForegroundTracker();
        // Starts in the foreground with a failing listener placed ahead of a recording one.
        tracker.isForeground = true;
        tracker.listeners.add(isForeground -> {
            throw new IllegalStateException("listener failed");
        });
        tracker.listeners.add(isForeground -> calls.add("foreground " + isForeground));

        // Without pendingBackground, the run keeps the foreground flag and logs that the app is
        // still foreground.
        new TaskRunnable(tracker).run();
        assertTrue(tracker.isForeground);
        tracker.pendingBackground = true;
        // With pendingBackground set, the next run switches to background and notifies the
        // listeners.
        new TaskRunnable(tracker).run();

        assertFalse(tracker.isForeground);
        // The recording listener still hears false after the first one threw. The throw is logged
        // at error level with an empty message and the exception's text.
        assertEquals(Arrays.asList("foreground false"), calls);
        assertEquals(Arrays.asList("I App is still foreground", "I App went background",
                "E  (listener failed)"), adsLog());
    }

    @Test
    public void failedToLoadNoticesReachTheListenerAndLogARemoteFailure() {
        l6_2 load = new l6_2();
        // Records failure codes; the asserts expect code 1.
        load.d.d = code -> calls.add("failed " + code);
        AdLoadCallbackHolder holder = new AdLoadCallbackHolder();
        // Throws RemoteException, which the task logs as a warning instead of letting it escape.
        holder.callback = code -> {
            throw new RemoteException("gone");
        };
        new TaskRunnable(load).run();
        new TaskRunnable(holder).run();
        // Targets with no listener set make no call and log nothing.
        new TaskRunnable(new l6_2()).run();
        new TaskRunnable(new AdLoadCallbackHolder()).run();

        assertEquals(Arrays.asList("failed 1"), calls);
        assertEquals(Arrays.asList("W Could not notify onAdFailedToLoad event. (gone)"), adsLog());
    }

    @Test
    public void csiReporterReportsLabelledTrackersOverTheBaseParamsUntilInterrupted() throws Exception {
        CsiReporter reporter = new CsiReporter();
        reporter.baseParams.put("sdk", "base");
        // An empty label makes the reporter skip this tracker, so its "dropped" value never
        // appears.
        CsiTracker unlabelled = new CsiTracker("");
        unlabelled.addParam("sdk", "dropped");
        CsiTracker tracker = new CsiTracker("load");
        tracker.addParam("sdk", "tracker");
        reporter.queue.add(unlabelled);
        reporter.queue.add(tracker);

        // Runs on its own thread because the reporter blocks on the queue.
        Thread thread = new Thread(new TaskRunnable(reporter));
        thread.start();
        // Waits until both trackers are taken and the thread blocks waiting for more; only then
        // does the interrupt end the loop.
        while (!reporter.queue.isEmpty() || thread.getState() != Thread.State.WAITING) {
            Thread.sleep(5);
        }
        thread.interrupt();
        thread.join();

        // One info line for the labelled tracker, whose value wins over the base, then a warning
        // for the interrupt, whose message is null.
        assertEquals(Arrays.asList("I CSI load {sdk=tracker}",
                "W CsiReporter:reporter interrupted (null)"), adsLog());
        // The merge left baseParams unchanged.
        assertEquals("base", reporter.baseParams.get("sdk"));
    }

    /**
     * Puts t inside e, presets the other fields the frame-grab branch needs, and stores
     * jankThresholdMillis in i.
     */
    private zzcip spinner(long jankThresholdMillis) {
        zzcip spinner = new zzcip();
        spinner.e = new FrameLayout(context);
        spinner.t = new View(context);
        spinner.e.addView(spinner.t);
        spinner.k = true;
        spinner.j = new TextureView(context);
        spinner.s = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        spinner.n = true;
        spinner.i = jankThresholdMillis;
        return spinner;
    }

    @Test
    public void spinnerFrameGrabSuspendsTheSpinnerOnlyPastTheJankThreshold() {
        // a grab takes no time on the paused clock: 0 ms is not past a threshold of 0, but is
        // past one of -1
        zzcip smooth = spinner(0L);
        new TaskRunnable(smooth).run();
        // Below the threshold the grab still runs: the child view is gone and u is set, while n
        // and s are kept.
        assertEquals(0, smooth.e.getChildCount());
        assertTrue(smooth.u);
        assertTrue(smooth.n);
        assertNotNull(smooth.s);

        zzcip janky = spinner(-1L);
        // A tracker that receives the measured grab time, which is 0 ms on the paused clock.
        janky.g = new CsiTracker("spinner");
        new TaskRunnable(janky).run();
        // Past the threshold, n is cleared, s is dropped, and "0" is recorded as spinner_jank.
        assertFalse(janky.n);
        assertNull(janky.s);
        assertEquals("0", janky.g.params.get("spinner_jank"));
        // A third spinner with no tracker still warns, which gives the second log line.
        new TaskRunnable(spinner(-1L)).run();
        assertEquals(Arrays.asList("W Spinner frame grab crossed jank threshold! Suspending spinner.",
                "W Spinner frame grab crossed jank threshold! Suspending spinner."), adsLog());
    }

    @Test
    public void readySignalCompletesOnce() {
        ReadySignal signal = new ReadySignal();
        // The second run leaves the TRUE from the first in place.
        new TaskRunnable(signal).run();
        new TaskRunnable(signal).run();
        assertEquals(Boolean.TRUE, signal.readyFuture.getNow(null));

        ReadySignal failed = new ReadySignal();
        // Completed with FALSE beforehand, so the task's completion does not overwrite it.
        failed.readyFuture.j(Boolean.FALSE);
        new TaskRunnable(failed).run();
        assertEquals(Boolean.FALSE, failed.readyFuture.getNow(null));
    }

    /**
     * One ad and one recording listener per template; each listener prints its own tag and the ad
     * it got, so the asserts show which listener got which ad.
     */
    private NativeAdLoadNotifier notifier(int templateId, Object attributionInfo) {
        NativeAdLoadNotifier notifier = new NativeAdLoadNotifier();
        notifier.nativeAd = new NativeAdInfo(templateId, "custom", attributionInfo);
        notifier.templateOneAd = new NativeTemplateAd("ad 1");
        notifier.templateTwoAd = new NativeTemplateAd("ad 2");
        notifier.customTemplateAd = new NativeTemplateAd("ad 3");
        notifier.templateSixAd = new NativeTemplateAd("ad 6");
        notifier.templateSevenAd = new NativeTemplateAd("ad 7");
        notifier.listeners.templateOneListener = ad -> calls.add("e0 " + ad);
        notifier.listeners.templateTwoListener = ad -> calls.add("Q " + ad);
        notifier.listeners.customTemplateListeners.put("custom", ad -> calls.add("A2 " + ad));
        notifier.listeners.templateSixListener = ad -> calls.add("H2 " + ad);
        notifier.listeners.templateSevenListener = ad -> calls.add("c0 " + ad);
        return notifier;
    }

    @Test
    public void nativeAdLoadCallsTheListenerOfItsTemplateAndUpdatesAttributionAsWritten() {
        List<String> attributions = new ArrayList<>();
        // The ids 1, 2, 3, 6 and 7 reach the five listeners in that order, with 3 going to the
        // custom listener looked up by "custom".
        for (int templateId : new int[] {1, 2, 3, 6, 7}) {
            NativeAdLoadNotifier notifier = notifier(templateId, "info");
            new TaskRunnable(notifier).run();
            attributions.add(notifier.attribution + " " + notifier.attributionShown);
        }
        assertEquals(Arrays.asList("e0 ad 1", "Q ad 2", "A2 ad 3", "H2 ad 6", "c0 ad 7"), calls);
        // Every template except 7 sets attribution "Google" with shown true; 7 leaves both fields
        // at their defaults.
        assertEquals(Arrays.asList("Google true", "Google true", "Google true", "Google true",
                "null false"), attributions);

        // With null attribution info, the custom template sets no attribution.
        NativeAdLoadNotifier noAttributionInfo = notifier(3, null);
        new TaskRunnable(noAttributionInfo).run();
        assertNull(noAttributionInfo.attribution);
        NativeAdLoadNotifier noListener = notifier(1, "info");
        // Without its listener, template 1 leaves attribution unset as well.
        noListener.listeners.templateOneListener = null;
        new TaskRunnable(noListener).run();
        assertNull(noListener.attribution);
        NativeAdLoadNotifier failing = notifier(6, "info");
        failing.listeners.templateSixListener = ad -> {
            throw new RemoteException("gone");
        };
        new TaskRunnable(failing).run();
        // Template id 4 matches no listener and logs an error; the failing listener logs one
        // before it.
        new TaskRunnable(notifier(4, "info")).run();
        assertEquals(Arrays.asList("E RemoteException when notifyAdLoad is called (gone)",
                "E Wrong native template id!"), adsLog());
    }

    /**
     * An xg whose M2 records its reason and the thread it ran on, and whose executor supplier adds
     * tasks to executed instead of running them.
     */
    private xg loader(List<Runnable> executed) {
        xg loader = new xg() {
            @Override
            public void M2(int reason) {
                calls.add("M2 " + reason + " on " + Thread.currentThread().getName());
            }
        };
        loader.d = () -> (Executor) executed::add;
        return loader;
    }

    @Test
    public void loadRunsDirectlyOffTheMainThreadAndThroughTheExecutorOnIt() throws Exception {
        List<Runnable> executed = new ArrayList<>();
        xg loader = loader(executed);
        // Off the main thread, the task calls M2 with 5 directly on the worker.
        runOffMainThread(new TaskRunnable(loader));
        assertEquals(Arrays.asList("M2 5 on worker"), calls);
        assertTrue(executed.isEmpty());

        // On the test thread, treated as main, it queues an AdLoadTask instead, and M2 runs only
        // when that task runs.
        new TaskRunnable(loader).run();
        assertEquals(1, executed.size());
        assertTrue(executed.get(0) instanceof AdLoadTask);
        executed.get(0).run();
        assertEquals(Arrays.asList("M2 5 on worker", "M2 5 on " + Thread.currentThread().getName()), calls);
    }

    @Test
    public void theOtherTasksHandOnToTheirTarget() {
        RegistryEntry entry = new RegistryEntry();
        // Registered first, so the test can check that the task removes it.
        zzt.zzy().entries.add(entry);
        ActiveState state = new ActiveState();
        state.active = true;
        FlagPersister persister = new FlagPersister();
        persister.flagSource = () -> {
            calls.add("persist");
            // The persist future fails; the task logs "persistFlags failed" and the later tasks
            // still run.
            return CompletableFuture.failedFuture(new IllegalStateException("disk full"));
        };
        qg eventAd = new qg();
        eventAd.d.g = (ads.AdEventListener) event -> calls.add("event " + event.code);
        ch sinkAd = new ch();
        sinkAd.d = event -> calls.add("M " + event.code);
        x1_2 wrapper = new x1_2();
        EventForwarder forwarder = new EventForwarder();
        forwarder.delegate = () -> calls.add("zzf");
        wrapper.g = forwarder;
        ControllerHolder holder = new ControllerHolder();
        holder.controller = () -> calls.add("f");
        iq period = new iq();
        period.q = requested -> calls.add("load " + (requested == period));
        // With L set, this period makes no load call.
        iq loading = new iq();
        loading.L = true;

        // Run in this order. The expected list follows it, minus entry, state and loading, which
        // only change state or do nothing.
        Runnable[] tasks = {
            new TaskRunnable((ads.DelayedTask) () -> calls.add("execute")),
            new TaskRunnable((zzcii) () -> calls.add("j")),
            new TaskRunnable(entry),
            new TaskRunnable((ads.RefreshTask) () -> calls.add("refresh")),
            new TaskRunnable(state),
            new TaskRunnable((ads.ReleasableResource) () -> calls.add("destroy")),
            new TaskRunnable((ads.StartTask) () -> calls.add("start")),
            new TaskRunnable((ads.FlushTask) () -> calls.add("flush")),
            new TaskRunnable(persister),
            new TaskRunnable((ads.SignalCollector) () -> calls.add("collect")),
            new TaskRunnable(eventAd),
            new TaskRunnable((bh) reason -> calls.add("M2 " + reason)),
            new TaskRunnable(sinkAd),
            new TaskRunnable(wrapper),
            new TaskRunnable(holder),
            new TaskRunnable(period),
            new TaskRunnable(loading),
            new TaskRunnable((functions.Action) () -> calls.add("invoke")),
        };
        for (Runnable task : tasks) {
            task.run();
        }

        assertEquals(Arrays.asList("execute", "j", "refresh", "destroy", "start", "flush", "persist",
                "collect", "event 4", "M2 5", "M 6", "zzf", "f", "load true", "invoke"), calls);
        assertFalse(zzt.zzy().entries.contains(entry));
        assertFalse(state.active);
        // The first "Ads" log line is the persist failure.
        assertEquals("persistFlags failed", ShadowLog.getLogsForTag("Ads").get(0).msg);
    }

    private SharedPreferences appSetIdStorage() {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    @Test
    @Config(instrumentedPackages = "app.runnable")
    public void expiredAppSetIdIsClearedOnlyStrictlyAfterItsExpiry() {
        // With no app_set_id key yet, the expiry is -1 and the task leaves the stored time in
        // place.
        AppSetIdStore store = new AppSetIdStore(context);
        appSetIdStorage().edit().putLong("app_set_id_last_used_time", 0L).commit();
        new TaskRunnable(store).run();
        assertEquals(-1L, store.getExpirationTime());
        assertTrue(appSetIdStorage().contains("app_set_id_last_used_time"));

        // TaskRunnable, instrumented here, reads Robolectric's clock
        appSetIdStorage().edit().putString("app_set_id", "id").commit();
        // With an id stored and a last-used time of 0, this equals the time to live.
        long timeToLive = store.getExpirationTime();
        long expiry = 1_000_000L;
        SystemClock.setCurrentTimeMillis(expiry);
        // Last used at expiry minus the time to live, so it expires at exactly 1,000,000 ms. That
        // is not past the current time, so both keys stay.
        appSetIdStorage().edit().putLong("app_set_id_last_used_time", expiry - timeToLive).commit();
        new TaskRunnable(store).run();
        assertTrue(appSetIdStorage().contains("app_set_id"));

        // One millisecond later the id is past its expiry, and both keys are removed.
        SystemClock.setCurrentTimeMillis(expiry + 1L);
        new TaskRunnable(store).run();
        assertFalse(appSetIdStorage().contains("app_set_id"));
        assertFalse(appSetIdStorage().contains("app_set_id_last_used_time"));
    }
}
