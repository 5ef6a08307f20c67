/*
 * Wraps one of many unrelated target objects in a single Runnable, so each can be handed to an
 * executor or handler through one class. Every constructor stores its argument together with a
 * fixed integer code. run() switches on that code, casts the target back and performs one short
 * action, such as notifying listeners, completing a future, clearing stored IDs or finishing track
 * preparation. The object holds no state of its own beyond its two final fields, so any lasting
 * effect lives in the target.
 */
package app.runnable;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.internal.ads.bh;
import com.google.android.gms.internal.ads.ch;
import com.google.android.gms.internal.ads.hk;
import com.google.android.gms.internal.ads.iq;
import com.google.android.gms.internal.ads.l6_2;
import com.google.android.gms.internal.ads.oh;
import com.google.android.gms.internal.ads.p9;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.wj;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.xg;
import com.google.android.gms.internal.ads.y1_2;
import com.google.android.gms.internal.ads.zzcii;
import com.google.android.gms.internal.ads.zzcip;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import ads.ActiveState;
import ads.AdEventListener;
import ads.AdLoadCallbackHolder;
import ads.AdsLog;
import ads.AdvertisingIdHelper;
import ads.AppForegroundTracker;
import ads.ControllerHolder;
import ads.CsiEntry;
import ads.CsiReporter;
import ads.CsiTracker;
import ads.DelayedTask;
import ads.EventForwarder;
import ads.FlagPersister;
import ads.FlushTask;
import ads.ForegroundListener;
import ads.LoadCallback;
import ads.LoadCondition;
import ads.NativeAdLoadNotifier;
import ads.PeriodTimeline;
import ads.ReadySignal;
import ads.RefreshTask;
import ads.RegistryEntry;
import ads.ReleasableResource;
import ads.SignalCollector;
import ads.SourceInfoListener;
import ads.SpinnerHost;
import ads.StartTask;
import ads.ThreadChecker;
import ads.TrackFormat;
import ads.TrackGroup;
import ads.TrackGroupArray;
import appset.AppSetIdStore;
import functions.Action;

public final class TaskRunnable implements Runnable {
  /**
   * Selects the branch in run(). Each constructor assigns a distinct value from 1 to 28, and 28
   * (Action) is served by the default branch rather than by a case of its own.
   */
  public final int taskType;
  /**
   * run() casts this back to the type paired with taskType, so the two fields are only ever set
   * together, as every constructor does.
   */
  public final Object target;

  public TaskRunnable(x1_2 target) {
    this.taskType = 24;
    this.target = target;
  }

  public TaskRunnable(y1_2 target) {
    this.taskType = 2;
    this.target = target;
  }

  public TaskRunnable(l6_2 target) {
    this.taskType = 4;
    this.target = target;
  }

  public TaskRunnable(zzcii target) {
    this.taskType = 8;
    this.target = target;
  }

  public TaskRunnable(qg target) {
    this.taskType = 20;
    this.target = target;
  }

  public TaskRunnable(xg target) {
    this.taskType = 21;
    this.target = target;
  }

  public TaskRunnable(bh target) {
    this.taskType = 22;
    this.target = target;
  }

  public TaskRunnable(ch target) {
    this.taskType = 23;
    this.target = target;
  }

  public TaskRunnable(iq target) {
    this.taskType = 26;
    this.target = target;
  }

  public TaskRunnable(AdvertisingIdHelper target) {
    this.taskType = 1;
    this.target = target;
  }

  public TaskRunnable(AppForegroundTracker target) {
    this.taskType = 3;
    this.target = target;
  }

  public TaskRunnable(AdLoadCallbackHolder target) {
    this.taskType = 5;
    this.target = target;
  }

  public TaskRunnable(CsiReporter target) {
    this.taskType = 6;
    this.target = target;
  }

  public TaskRunnable(DelayedTask target) {
    this.taskType = 7;
    this.target = target;
  }

  public TaskRunnable(SpinnerHost target) {
    this.taskType = 9;
    this.target = target;
  }

  public TaskRunnable(RegistryEntry target) {
    this.taskType = 10;
    this.target = target;
  }

  public TaskRunnable(ReleasableResource target) {
    this.taskType = 15;
    this.target = target;
  }

  public TaskRunnable(RefreshTask target) {
    this.taskType = 11;
    this.target = target;
  }

  public TaskRunnable(ActiveState target) {
    this.taskType = 12;
    this.target = target;
  }

  public TaskRunnable(ReadySignal target) {
    this.taskType = 13;
    this.target = target;
  }

  public TaskRunnable(NativeAdLoadNotifier target) {
    this.taskType = 14;
    this.target = target;
  }

  public TaskRunnable(StartTask target) {
    this.taskType = 16;
    this.target = target;
  }

  public TaskRunnable(FlushTask target) {
    this.taskType = 17;
    this.target = target;
  }

  public TaskRunnable(FlagPersister target) {
    this.taskType = 18;
    this.target = target;
  }

  public TaskRunnable(SignalCollector target) {
    this.taskType = 19;
    this.target = target;
  }

  public TaskRunnable(ControllerHolder target) {
    this.taskType = 25;
    this.target = target;
  }

  public TaskRunnable(AppSetIdStore target) {
    this.taskType = 27;
    this.target = target;
  }

  public TaskRunnable(Action target) {
    this.taskType = 28;
    this.target = target;
  }


  @Override
  public final void run() {
    switch (taskType) {
      case 1:
        AdvertisingIdHelper helper = (AdvertisingIdHelper) target;
        // Fails fast with a NullPointerException if the wrapped helper is null, before any field
        // is read.
        Objects.requireNonNull(helper);
        try {
          // Creates a client only when none exists yet and the feature is enabled, so repeated
          // runs do not start a second client.
          if (helper.advertisingIdClient == null && helper.advertisingIdEnabled) {
            final AdvertisingIdClient client = new AdvertisingIdClient(helper.context);
            client.start();
            helper.advertisingIdClient = client;

          }
        } catch (GooglePlayServicesNotAvailableException | IOException | GooglePlayServicesRepairableException ignored) {
          // Any start failure leaves the field null, so a later run tries again from scratch.
          helper.advertisingIdClient = null;
        }
        return;
      case 2:
        y1_2 mediaPeriod = (y1_2) target;
        if (!mediaPeriod.I && !mediaPeriod.u && mediaPeriod.s != null && mediaPeriod.t) {
          final int trackCount = mediaPeriod.q.size();
          for (int index = 0; index < trackCount; index++) {
            // Wait until every track reports its format.
            if (mediaPeriod.q.valueAt(index).g() == null) {
              // Returning here changes nothing, so a later run can finish the work once every
              // track reports a format.
              return;
            }
          }

          LoadCondition loadCondition = mediaPeriod.m;
          synchronized (loadCondition) {
            // Clears the flag under the condition's own lock, so other threads that synchronize on
            // it see the change.
            loadCondition.open = false;
          }

          TrackGroup[] trackGroups = new TrackGroup[trackCount];
          mediaPeriod.B = new boolean[trackCount];
          mediaPeriod.A = new boolean[trackCount];
          // The value from s.zzb() is cached in z and later reported as the timeline duration.
          mediaPeriod.z = mediaPeriod.s.zzb();
          for (int i = 0; i < trackGroups.length; i++) {

            TrackFormat format = mediaPeriod.q.valueAt(i).g();
            TrackFormat[] formats = { format };
            trackGroups[i] = new TrackGroup(formats);
            final String mimeType = format.mimeType;
            boolean isMediaTrack = hk.f(mimeType) || hk.d(mimeType);
            // For example, with three tracks where only the second passes hk.f or hk.d, B becomes
            // {false, true, false} and C ends true. C is only ORed here, so once it is true it
            // stays true.
            mediaPeriod.B[i] = isMediaTrack;
            mediaPeriod.C |= isMediaTrack;
          }
          mediaPeriod.y = new TrackGroupArray(trackGroups);
          // This is set before the listeners are told, which also closes the guard above against
          // re-entry.
          mediaPeriod.u = true;
          SourceInfoListener sourceListener = mediaPeriod.i;
          long duration = mediaPeriod.z;
          mediaPeriod.s.zza();
          // The source listener hears about the new timeline before r is told that this period is
          // prepared.
          sourceListener.onSourceInfoRefreshed(new PeriodTimeline(duration), null);
          mediaPeriod.r.a(mediaPeriod);

      }
        return;

        case 3:
          AppForegroundTracker foregroundTracker = (AppForegroundTracker) target;
          // The check and the update share the tracker's lock, so a concurrent change to the flags
          // cannot slip in between them.
          synchronized (foregroundTracker.lock) {
            // The state leaves foreground only when a background transition is pending; otherwise
            // it just logs.
            if (foregroundTracker.isForeground && foregroundTracker.pendingBackground) {
              foregroundTracker.isForeground = false;
              AdsLog.logInfo("App went background");
              for (ForegroundListener foregroundListener : foregroundTracker.listeners) {
                try {
                  // Listeners are called while the lock is held. An exception from one listener is
                  // logged and swallowed, so the remaining listeners are still notified.
                  foregroundListener.onForegroundChanged(false);
                } catch (Exception e) {
                  AdsLog.logException("", e);
                }
              }
            } else {
              AdsLog.logInfo("App is still foreground");
            }
          }
          return;

        case 4:
          // Does nothing when no callback is attached; otherwise it passes 1 to e(), and a
          // RemoteException is only logged.
          if (((l6_2)target).d.d != null) {
            try {
              ((l6_2)target).d.d.e(1);
            } catch (RemoteException e) {
              AdsLog.logWarningException("Could not notify onAdFailedToLoad event.", e);
            }
          }
          return;

        case 5:
          // Mirrors the previous case for a callback held directly on the target.
          if (((AdLoadCallbackHolder)target).callback != null) {
            try {
              ((AdLoadCallbackHolder)target).callback.e(1);
            } catch (RemoteException e) {
              AdsLog.logWarningException("Could not notify onAdFailedToLoad event.", e);
            }
          }
          return;

        case 6:
          CsiReporter reporter = (CsiReporter) target;
          while (true) {
            try {
              // Blocks until a tracker is queued. The loop ends only when the thread is
              // interrupted, so this task holds its thread for as long as it runs.
              final CsiTracker tracker = reporter.queue.take();
              CsiEntry entry = tracker.toEntry();
              // Entries with an empty label are dropped without a report.
              if (!TextUtils.isEmpty(entry.label)) {
                Map<String, String> params;
                // The parameters are read under the tracker's lock and then merged with baseParams
                // and reported outside it.
                synchronized (tracker.lock) {
                  zzt.zzg().a();
                  params = tracker.params;
                }
                reporter.report(reporter.mergeParams(reporter.baseParams, params), entry);
              }
            } catch (InterruptedException e2) {
              AdsLog.logWarningException("CsiReporter:reporter interrupted", e2);
              return;
            }
          }


        case 7:
          ((DelayedTask)target).execute();
          return;

        case 8:
          ((zzcii)target).j();
          return;

        case 9:
          zzcip spinnerView = (zzcip) target;
          // Detaches t from e when k is set and t still has a parent.
          if (spinnerView.k && spinnerView.t.getParent() != null) {
            spinnerView.e.removeView(spinnerView.t);
          }
          if (spinnerView.s != null) {
            // Times only the getBitmap call, using zzt.zzj().b() readings taken just before and
            // just after it.
            final long elapsedRealtime = zzt.zzj().b();
            if (spinnerView.j.getBitmap(spinnerView.s) != null) {
              spinnerView.u = true;
            }
            final long grabDuration = zzt.zzj().b() - elapsedRealtime;
            if (zze.zzc()) {
              zze.zza("Spinner frame grab took " + grabDuration + "ms");
            }
            // For example, a grab of 30 with i at 20 clears n and s, so later runs skip the grab,
            // and records spinner_jank as "30" when a tracker is present.
            if (grabDuration > spinnerView.i) {
              AdsLog.logWarning("Spinner frame grab crossed jank threshold! Suspending spinner.");
              spinnerView.n = false;
              spinnerView.s = null;
              CsiTracker csiTracker = spinnerView.g;
              if (csiTracker != null) {
                csiTracker.addParam("spinner_jank", Long.toString(grabDuration));
              }
            }
          }
          return;

        case 10:
          // Removes this entry from the shared collection returned by zzt.zzy().
          zzt.zzy().entries.remove((RegistryEntry) target);
          return;

        case 11:
          ((RefreshTask)target).refresh();
          return;

        // This only clears the flag; nothing in this class sets it back.
        case 12:
          ((ActiveState)target).active = false;
          return;

        case 13:
          ReadySignal signal = (ReadySignal) target;
          // Locking on the signal makes the isDone check and the completion one step, so
          // concurrent runs of this task complete the future at most once.
          synchronized(signal) {
            if (!signal.readyFuture.isDone()) {
            signal.readyFuture.j(Boolean.TRUE);
          }
        }
        return;

        case 14:
          NativeAdLoadNotifier notifier = (NativeAdLoadNotifier) target;
          try {
            // Dispatches on the template id from t(). Ids 1, 2, 3, 6 and 7 are handled, and any
            // other id is logged as an error.
            switch (notifier.nativeAd.t()) {
              case 1:
                if (notifier.listeners.templateOneListener != null) {
                  notifier.updateAttribution("Google", true);
                  notifier.listeners.templateOneListener.e0(notifier.templateOneAd.zzb());
                }
                break;

              case 2:
                if (notifier.listeners.templateTwoListener != null) {
                  notifier.updateAttribution("Google", true);
                  notifier.listeners.templateTwoListener.Q(notifier.templateTwoAd.zzb());
                }
                break;

              case 3:
                // For id 3 the listener is looked up by the key from j(), and attribution is
                // updated only when k() is non-null.
                if (notifier.listeners.customTemplateListeners.get(notifier.nativeAd.j()) != null) {
                  if (notifier.nativeAd.k() != null) {
                    notifier.updateAttribution("Google", true);
                  }
                  notifier.listeners.customTemplateListeners.get(notifier.nativeAd.j()).A2(notifier.customTemplateAd.zzb());
                }
                break;
              case 6:
                if (notifier.listeners.templateSixListener != null) {
                  notifier.updateAttribution("Google", true);
                  notifier.listeners.templateSixListener.H2(notifier.templateSixAd.zzb());
                }
                break;

              case 7:
                // Unlike the other ids, 7 notifies its listener without updating attribution.
                p9 templateListener = notifier.listeners.templateSevenListener;
                if (templateListener != null) {
                  templateListener.c0(notifier.templateSevenAd.zzb());
                }
                break;

              default:
                AdsLog.logError("Wrong native template id!");
                break;
            }
          } catch (RemoteException e3) {
            // A RemoteException from any listener is logged and ends the dispatch for this run.
            AdsLog.logException("RemoteException when notifyAdLoad is called", e3);
          }
          return;

        case 15:
          ((ReleasableResource)target).destroy();
          return;

        case 16:
          ((StartTask)target).start();
          return;

        case 17:
          ((FlushTask)target).flush();
          return;

        case 18:
          wj.h(((FlagPersister)target).flagSource.a(), "persistFlags");
          return;

        case 19:
          ((SignalCollector)target).collect();
          return;

        // Sends oh.l(4, null, null) to the object held in d.g, cast to AdEventListener.
        case 20:
          ((AdEventListener) ((qg)target).d.g).onEvent(oh.l(4, null, null));
          return;

        case 21:
          xg loader = (xg) target;
          // Calls M2(5) on the current thread when ThreadChecker allows it. Otherwise it hands the
          // same loader, wrapped in AdLoadTask, to the executor returned by d.f().
          if (ThreadChecker.shouldRunDirectly()) {
            loader.M2(5);
          } else {
            loader.d.f().execute(new AdLoadTask(loader));
          }
          return;

        // Calls M2(5) directly, with no thread check, unlike code 21.
        case 22:
          ((bh)target).M2(5);
          return;

        // Passes oh.l(6, null, null) to d.M.
        case 23:
          ((ch)target).d.M(oh.l(6, null, null));
          return;

        case 24:
          // Casts g to EventForwarder and calls zzf() on its delegate.
          x1_2 wrapper = (x1_2) target;
          ((EventForwarder) wrapper.g).delegate.zzf();

        return;

        case 25:
          ((ControllerHolder)target).controller.f();
          return;

        case 26:
          iq period = (iq) target;
          // Requests a load only while L is false. requireNonNull makes a missing callback in q
          // throw rather than be skipped.
          if (!period.L) {
            LoadCallback callback = period.q;
            Objects.requireNonNull(callback);
            callback.onLoadRequested(period);
          }
          return;

        case 27:
          final AppSetIdStore store = (AppSetIdStore) target;
          // An expiry of -1 skips clearing. For example, an expiry of 1000 with a current time of
          // 1500 clears both keys, while a current time of exactly 1000 does not, since the test
          // is strictly greater.
          long expiry = store.getExpirationTime();
          if (expiry != -1L && System.currentTimeMillis() > expiry) {
            Context context = store.context;
            // commit() writes synchronously and returns false on failure. Each failure is only
            // logged, and the second key is still removed even if the first removal fails.
            if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id").commit()) {
              Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
            }
            if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
              Log.e("AppSet", "Failed to clear app set ID last used time for App " + context.getPackageName());
            }
          }
          return;

        default:
          ((Action) target).invoke();
          return;
      }
    }
  }
