/*
 * Wraps provideFirebaseAnalytic() as a Factory; each get() returns the one instance the module
 * fetched in its constructor, and any scoping beyond that is applied by the component.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMActivityModule_ProvideFirebaseAnalyticFactory implements Factory<FirebaseAnalytics> {
  private final DFMActivityModule module;

  public DFMActivityModule_ProvideFirebaseAnalyticFactory(DFMActivityModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytic(module);
  }

  public static DFMActivityModule_ProvideFirebaseAnalyticFactory create(DFMActivityModule module) {
    return new DFMActivityModule_ProvideFirebaseAnalyticFactory(module);
  }

  public static FirebaseAnalytics provideFirebaseAnalytic(DFMActivityModule instance) {
    // A null result from the module raises an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytic());
  }
}
