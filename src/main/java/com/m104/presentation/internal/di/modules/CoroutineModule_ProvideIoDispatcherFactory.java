/*
 * Supplies the IO CoroutineDispatcher by sending every get() through a static helper to
 * CoroutineModule.provideIoDispatcher.
 */
package com.m104.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideIoDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(module);
  }

  public static CoroutineModule_ProvideIoDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideIoDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideIoDispatcher(CoroutineModule instance) {
    // Throws NullPointerException on a null module result. Since nothing is stored here, repeated
    // get() calls each reach the module.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
