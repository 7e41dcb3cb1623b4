/*
 * Supplies a DelayProvider by delegating each get() to CoroutineModule.provideDelayProvider
 * through the static helper below.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.DelayProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoroutineModule_ProvideDelayProviderFactory implements Factory<DelayProvider> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDelayProviderFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public DelayProvider get() {
    return provideDelayProvider(module);
  }

  public static CoroutineModule_ProvideDelayProviderFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDelayProviderFactory(module);
  }

  public static DelayProvider provideDelayProvider(CoroutineModule instance) {
    // A null result from the module raises NullPointerException. The factory holds no instance, so
    // each get() calls the module afresh.
    return Preconditions.checkNotNullFromProvides(instance.provideDelayProvider());
  }
}
