/*
 * Builds the JobInfoRepository binding from a JobDataRepository via
 * ApplicationModule.provideJobInfoRepository; the ApplyHistoryRepository factory takes the same
 * JobDataRepository type, so the two bindings share one data repository class.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.JobDataRepository;
import com.m104.presentation.domain.function.job.repository.JobInfoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideJobInfoRepositoryFactory implements Factory<JobInfoRepository> {
  private final ApplicationModule module;

  private final Provider<JobDataRepository> repoProvider;

  public ApplicationModule_ProvideJobInfoRepositoryFactory(ApplicationModule module,
      Provider<JobDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Asks the provider and the module afresh on each call, so any reuse of instances depends on
   * them, not on this factory.
   */
  @Override
  public JobInfoRepository get() {
    return provideJobInfoRepository(module, repoProvider.get());
  }

  /**
   * Overload taking a javax.inject.Provider, adapted with Providers.asDaggerProvider.
   */
  public static ApplicationModule_ProvideJobInfoRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideJobInfoRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideJobInfoRepositoryFactory create(ApplicationModule module,
      Provider<JobDataRepository> repoProvider) {
    return new ApplicationModule_ProvideJobInfoRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws when the module method returns null, keeping null out of every JobInfoRepository it
   * supplies.
   */
  public static JobInfoRepository provideJobInfoRepository(ApplicationModule instance,
      JobDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideJobInfoRepository(repo));
  }
}
