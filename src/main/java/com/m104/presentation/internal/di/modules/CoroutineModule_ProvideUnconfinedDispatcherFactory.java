/*
 * Supplies the unconfined CoroutineDispatcher by routing each get() through a static helper to
 * CoroutineModule.provideUnconfinedDispatcher.
 */
package com.m104.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideUnconfinedDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideUnconfinedDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideUnconfinedDispatcher(module);
  }

  public static CoroutineModule_ProvideUnconfinedDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideUnconfinedDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideUnconfinedDispatcher(CoroutineModule instance) {
    // Throws NullPointerException if the module hands back null. No instance is kept here, so
    // every get() invokes the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideUnconfinedDispatcher());
  }
}
