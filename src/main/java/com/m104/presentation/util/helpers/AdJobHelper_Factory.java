/*
 * Dagger factory that builds an AdJobHelper from an Activity provider. Each call to get asks the
 * provider for an Activity and constructs a new AdJobHelper; nothing is cached.
 */
package com.m104.presentation.util.helpers;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdJobHelper_Factory implements Factory<AdJobHelper> {
  private final Provider<Activity> activityProvider;

  public AdJobHelper_Factory(Provider<Activity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public AdJobHelper get() {
    return newInstance(activityProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider in Dagger's own Provider type, so both kinds of provider reach
   * the same constructor.
   */
  public static AdJobHelper_Factory create(javax.inject.Provider<Activity> activityProvider) {
    return new AdJobHelper_Factory(Providers.asDaggerProvider(activityProvider));
  }

  public static AdJobHelper_Factory create(Provider<Activity> activityProvider) {
    return new AdJobHelper_Factory(activityProvider);
  }

  /**
   * Static path for building an instance from an Activity already in hand, without any provider.
   */
  public static AdJobHelper newInstance(Activity activity) {
    return new AdJobHelper(activity);
  }
}
