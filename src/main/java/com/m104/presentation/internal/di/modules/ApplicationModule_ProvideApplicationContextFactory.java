/*
 * Supplies the application Context by sending every get() through a static helper to
 * ApplicationModule.provideApplicationContext.
 */
package com.m104.presentation.internal.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for the Context binding. It keeps only the module, so get() and the static
 * provideApplicationContext give the same result, and code that already holds an ApplicationModule
 * can call the static method without building a factory.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static ApplicationModule_ProvideApplicationContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing Context fails at injection time, not later at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationContext());
  }
}
