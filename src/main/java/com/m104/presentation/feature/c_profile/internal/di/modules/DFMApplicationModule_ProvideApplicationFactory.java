/*
 * Wraps provideApplication() as a Factory so the graph obtains, through get(), the Application
 * that was passed to DFMApplicationModule.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final DFMApplicationModule module;

  public DFMApplicationModule_ProvideApplicationFactory(DFMApplicationModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication(module);
  }

  public static DFMApplicationModule_ProvideApplicationFactory create(DFMApplicationModule module) {
    return new DFMApplicationModule_ProvideApplicationFactory(module);
  }

  public static Application provideApplication(DFMApplicationModule instance) {
    // A module built with a null Application fails here with an exception on first request, not at
    // construction, since the module constructor does not check its argument.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
