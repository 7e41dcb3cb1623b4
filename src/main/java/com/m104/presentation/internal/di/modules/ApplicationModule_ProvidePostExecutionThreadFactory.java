/*
 * Turns an UIThread into the PostExecutionThread binding by calling ApplicationModule.providePostExecutionThread; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.feature.c_profile.internal.di.UIThread;
import com.m104.presentation.executor.PostExecutionThread;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that binds PostExecutionThread from a UIThread, built from the module and a
 * provider of UIThread. get() takes a UIThread from the provider and hands it to the module
 * through the static providePostExecutionThread, which callers with both arguments can also use
 * directly.
 */
public final class ApplicationModule_ProvidePostExecutionThreadFactory implements Factory<PostExecutionThread> {
  private final ApplicationModule module;

  /**
   * Read on every get(); whether the UIThread it yields is new or shared depends on the provider
   * supplied.
   */
  private final Provider<UIThread> repoProvider;

  public ApplicationModule_ProvidePostExecutionThreadFactory(ApplicationModule module,
      Provider<UIThread> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public PostExecutionThread get() {
    // The UIThread is fetched first, so if the provider throws, providePostExecutionThread is not
    // called.
    return providePostExecutionThread(module, repoProvider.get());
  }

  /**
   * For a javax.inject.Provider: Providers.asDaggerProvider adapts it to the dagger Provider type
   * that the field is declared with.
   */
  public static ApplicationModule_ProvidePostExecutionThreadFactory create(ApplicationModule module,
      javax.inject.Provider<UIThread> repoProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * For a dagger Provider, stored without wrapping.
   */
  public static ApplicationModule_ProvidePostExecutionThreadFactory create(ApplicationModule module,
      Provider<UIThread> repoProvider) {
    return new ApplicationModule_ProvidePostExecutionThreadFactory(module, repoProvider);
  }

  public static PostExecutionThread providePostExecutionThread(ApplicationModule instance,
      UIThread repo) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injection fails at this point instead of passing on null.
    return Preconditions.checkNotNullFromProvides(instance.providePostExecutionThread(repo));
  }
}
