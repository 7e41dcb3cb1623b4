/*
 * Supplies PostExecutionThread by taking a UIThread from uiThreadProvider on each get() and
 * passing it through the module, which returns that UIThread as the interface type. Consumers that
 * depend on PostExecutionThread therefore receive whatever instance the UIThread provider yields.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.feature.c_profile.internal.di.UIThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final DFMApplicationModule module;

  /**
   * Called once per get(); the factory itself never caches, so repeated calls return one shared
   * object only if the component scopes this binding.
   */
  private final Provider<UIThread> uiThreadProvider;

  public DFMApplicationModule_ProvidePostExecutionThreadFactory(
      DFMApplicationModule module, Provider<UIThread> uiThreadProvider) {
    this.module = module;
    this.uiThreadProvider = uiThreadProvider;
  }

  @Override
  public PostExecutionThread get() {
    return providePostExecutionThread(module, uiThreadProvider.get());
  }

  public static DFMApplicationModule_ProvidePostExecutionThreadFactory create(
      DFMApplicationModule module, javax.inject.Provider<UIThread> uiThreadProvider) {
    return new DFMApplicationModule_ProvidePostExecutionThreadFactory(module, Providers.asDaggerProvider(uiThreadProvider));
  }

  public static DFMApplicationModule_ProvidePostExecutionThreadFactory create(
      DFMApplicationModule module, Provider<UIThread> uiThreadProvider) {
    return new DFMApplicationModule_ProvidePostExecutionThreadFactory(module, uiThreadProvider);
  }

  public static PostExecutionThread providePostExecutionThread(DFMApplicationModule instance,
      UIThread uiThread) {
    // Throws instead of passing on a null thread object from the module.
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(uiThread));
  }
}
