/*
 * Turns a JobDataRepository into the CompanyJobsRepository binding by calling ApplicationModule.provideOrgJobListRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.JobDataRepository;
import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory that binds CompanyJobsRepository from a JobDataRepository, built from the module
 * and a provider of JobDataRepository. get() asks the provider for a JobDataRepository and passes
 * it through the static provideOrgJobListRepository to the module; the static method also serves
 * callers holding both arguments.
 */
public final class ApplicationModule_ProvideOrgJobListRepositoryFactory implements Factory<CompanyJobsRepository> {
  private final ApplicationModule module;

  /**
   * Asked on each get(); whether it returns a new or a shared JobDataRepository depends on the
   * provider passed in.
   */
  private final Provider<JobDataRepository> repoProvider;

  public ApplicationModule_ProvideOrgJobListRepositoryFactory(ApplicationModule module,
      Provider<JobDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public CompanyJobsRepository get() {
    // The provider runs before the module method, so an exception from it keeps
    // provideOrgJobListRepository from being called.
    return provideOrgJobListRepository(module, repoProvider.get());
  }

  /**
   * Version for a javax.inject.Provider, adapted by Providers.asDaggerProvider into the dagger
   * Provider type that the field holds.
   */
  public static ApplicationModule_ProvideOrgJobListRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideOrgJobListRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Version for a dagger Provider, which is stored as is.
   */
  public static ApplicationModule_ProvideOrgJobListRepositoryFactory create(ApplicationModule module,
      Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideOrgJobListRepositoryFactory(module, repoProvider);
  }

  public static CompanyJobsRepository provideOrgJobListRepository(ApplicationModule instance,
      JobDataRepository repo) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so no null
    // CompanyJobsRepository is injected.
    return Preconditions.checkNotNullFromProvides(instance.provideOrgJobListRepository(repo));
  }
}
