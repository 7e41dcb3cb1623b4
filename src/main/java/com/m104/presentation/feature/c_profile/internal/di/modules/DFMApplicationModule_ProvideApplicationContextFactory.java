/*
 * Wraps provideApplicationContext() as a Factory; every get() reads getApplicationContext() again
 * from the module's stored Application, and single-instance reuse comes from the component's
 * @Singleton scope.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DFMApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final DFMApplicationModule module;

  public DFMApplicationModule_ProvideApplicationContextFactory(DFMApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static DFMApplicationModule_ProvideApplicationContextFactory create(
      DFMApplicationModule module) {
    return new DFMApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(DFMApplicationModule instance) {
    // Throws rather than returning null when the Application yields no context.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
