/*
 * Supplies ThreadExecutor by fetching a JobExecutor from jobExecutorProvider on each get() and
 * passing it through the module, which returns it as the interface type. Consumers of
 * ThreadExecutor thus receive whatever JobExecutor the provider yields.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.internal.di.JobExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final DFMApplicationModule module;

  /**
   * Asked lazily in get(), so a JobExecutor is built only when the executor binding is requested,
   * not when this factory is created.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public DFMApplicationModule_ProvideThreadExecutorFactory(
      DFMApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    this.module = module;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    return provideThreadExecutor(module, jobExecutorProvider.get());
  }

  public static DFMApplicationModule_ProvideThreadExecutorFactory create(
      DFMApplicationModule module, javax.inject.Provider<JobExecutor> jobExecutorProvider) {
    return new DFMApplicationModule_ProvideThreadExecutorFactory(module, Providers.asDaggerProvider(jobExecutorProvider));
  }

  public static DFMApplicationModule_ProvideThreadExecutorFactory create(
      DFMApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new DFMApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }

  public static ThreadExecutor provideThreadExecutor(DFMApplicationModule instance,
      JobExecutor jobExecutor) {
    // Throws rather than handing a null executor to its consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideThreadExecutor(jobExecutor));
  }
}
