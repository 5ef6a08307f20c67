/*
 * Declares what a host must offer: registering lifecycle callbacks under string tags, looking one
 * up by tag and expected class, exposing a possibly null Activity, and starting activities for
 * results.
 */
package app.runnable;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface ActivityLifecycleHost {
  void addCallback(@NonNull String tag, @NonNull LifecycleCallback lifecycleCallback);

  @Nullable
  <T extends LifecycleCallback> T getCallback(@NonNull String tag, @NonNull Class<T> clazz);

  @Nullable
  Activity getActivity();

  void startActivityForResult(@NonNull Intent intent, int requestCode);
}
