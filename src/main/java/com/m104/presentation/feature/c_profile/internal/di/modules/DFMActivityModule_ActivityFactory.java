/*
 * Adapts DFMActivityModule.activity() to Dagger's Factory interface, so the graph obtains the
 * Activity through get().
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMActivityModule_ActivityFactory implements Factory<Activity> {
  private final DFMActivityModule module;

  public DFMActivityModule_ActivityFactory(DFMActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return activity(module);
  }

  public static DFMActivityModule_ActivityFactory create(DFMActivityModule module) {
    return new DFMActivityModule_ActivityFactory(module);
  }

  public static Activity activity(DFMActivityModule instance) {
    // checkNotNullFromProvides throws if the module returns null, so a module built with a null
    // activity fails here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.activity());
  }
}
