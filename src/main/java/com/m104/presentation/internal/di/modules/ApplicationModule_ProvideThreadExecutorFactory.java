/*
 * Turns a JobExecutor into the ThreadExecutor binding by calling ApplicationModule.provideThreadExecutor; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.executor.JobExecutor;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that binds ThreadExecutor from a JobExecutor, built from the module and a
 * provider of JobExecutor. get() takes a JobExecutor from the provider and passes it through the
 * static provideThreadExecutor to the module; the static method also serves callers holding both
 * arguments.
 */
public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;

  /**
   * Asked on every get(); whether it returns a new or a shared JobExecutor is up to this provider.
   */
  private final Provider<JobExecutor> repoProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module,
      Provider<JobExecutor> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ThreadExecutor get() {
    // The JobExecutor is obtained first, so an exception from the provider stops the call before
    // provideThreadExecutor runs.
    return provideThreadExecutor(module, repoProvider.get());
  }

  /**
   * For a javax.inject.Provider, adapted by Providers.asDaggerProvider into dagger's Provider type
   * that the field holds.
   */
  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module,
      javax.inject.Provider<JobExecutor> repoProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * For a dagger Provider, stored directly.
   */
  public static ApplicationModule_ProvideThreadExecutorFactory create(ApplicationModule module,
      Provider<JobExecutor> repoProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, repoProvider);
  }

  public static ThreadExecutor provideThreadExecutor(ApplicationModule instance,
      JobExecutor repo) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // ThreadExecutor is not injected.
    return Preconditions.checkNotNullFromProvides(instance.provideThreadExecutor(repo));
  }
}
