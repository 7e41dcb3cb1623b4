/*
 * Exposes the module's FirebaseAnalytics as a Factory<FirebaseAnalytics>; each get() delegates to
 * the static provideFirebaseAnalytic, which calls the module method.
 */
package com.m104.presentation.internal.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFirebaseAnalyticFactory implements Factory<FirebaseAnalytics> {
  private final ActivityModule module;

  public ActivityModule_ProvideFirebaseAnalyticFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytic(module);
  }

  public static ActivityModule_ProvideFirebaseAnalyticFactory create(ActivityModule module) {
    return new ActivityModule_ProvideFirebaseAnalyticFactory(module);
  }

  /**
   * The module stores the instance at construction, so repeated calls return the same object;
   * checkNotNullFromProvides rejects a null result with an exception.
   */
  public static FirebaseAnalytics provideFirebaseAnalytic(ActivityModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytic());
  }
}
