/*
 * Produces the ApplyHistoryRepository binding from a JobDataRepository via
 * ApplicationModule.provideApplyHistoryRepository; the JobInfoRepository factory draws on the same
 * JobDataRepository type, so both bindings rest on one data repository class.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.JobDataRepository;
import com.m104.presentation.domain.function.apply_history.repository.ApplyHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideApplyHistoryRepositoryFactory implements Factory<ApplyHistoryRepository> {
  private final ApplicationModule module;

  private final Provider<JobDataRepository> repoProvider;

  public ApplicationModule_ProvideApplyHistoryRepositoryFactory(ApplicationModule module,
      Provider<JobDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Fetches the JobDataRepository on every call and passes it straight to the static helper, so
   * this factory holds no instance of its own.
   */
  @Override
  public ApplyHistoryRepository get() {
    return provideApplyHistoryRepository(module, repoProvider.get());
  }

  /**
   * Adapts a javax.inject.Provider before storing it.
   */
  public static ApplicationModule_ProvideApplyHistoryRepositoryFactory create(
      ApplicationModule module, javax.inject.Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideApplyHistoryRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideApplyHistoryRepositoryFactory create(
      ApplicationModule module, Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideApplyHistoryRepositoryFactory(module, repoProvider);
  }

  /**
   * Also callable directly with a ready repository; checkNotNullFromProvides throws if the module
   * hands back null.
   */
  public static ApplyHistoryRepository provideApplyHistoryRepository(ApplicationModule instance,
      JobDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplyHistoryRepository(repo));
  }
}
