/*
 * Supplies the default CoroutineDispatcher by sending each get() through a static helper to
 * CoroutineModule.provideDefaultDispatcher.
 */
package com.m104.presentation.internal.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final CoroutineModule module;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(module);
  }

  public static CoroutineModule_ProvideDefaultDispatcherFactory create(CoroutineModule module) {
    return new CoroutineModule_ProvideDefaultDispatcherFactory(module);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    // Throws NullPointerException if the module returns null. Nothing is cached in this factory,
    // so every call asks the module again.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
