/*
 * Supplies the main-thread CoroutineDispatcher by delegating each get() to
 * CoroutineModule.provideMainDispatcher via the static helper.
 */
package com.m104.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideMainDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideMainDispatcher(module);
  }

  public static CoroutineModule_ProvideMainDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideMainDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideMainDispatcher(CoroutineModule instance) {
    // A null return from the module becomes a NullPointerException. The factory caches nothing, so
    // each call goes back to the module.
    return Preconditions.checkNotNullFromProvides(instance.provideMainDispatcher());
  }
}
