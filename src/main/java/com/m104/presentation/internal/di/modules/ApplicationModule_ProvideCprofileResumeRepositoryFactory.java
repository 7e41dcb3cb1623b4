/*
 * Provides the c_profile ResumeRepository binding by passing a ResumeDataRepository from its
 * provider to ApplicationModule.provideCprofileResumeRepository. Both types come from the
 * feature.c_profile packages rather than the shared data and domain packages the other repository
 * factories use.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideCprofileResumeRepositoryFactory implements Factory<ResumeRepository> {
  private final ApplicationModule module;

  /**
   * Kept unresolved until get(), so constructing the factory does not call into it.
   */
  private final Provider<ResumeDataRepository> repoProvider;

  public ApplicationModule_ProvideCprofileResumeRepositoryFactory(ApplicationModule module,
      Provider<ResumeDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ResumeRepository get() {
    return provideCprofileResumeRepository(module, repoProvider.get());
  }

  /**
   * Converts a javax.inject.Provider with Providers.asDaggerProvider; the next overload takes a
   * Dagger Provider as is.
   */
  public static ApplicationModule_ProvideCprofileResumeRepositoryFactory create(
      ApplicationModule module, javax.inject.Provider<ResumeDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCprofileResumeRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideCprofileResumeRepositoryFactory create(
      ApplicationModule module, Provider<ResumeDataRepository> repoProvider) {
    return new ApplicationModule_ProvideCprofileResumeRepositoryFactory(module, repoProvider);
  }

  /**
   * Rejects a null module result with an exception.
   */
  public static ResumeRepository provideCprofileResumeRepository(ApplicationModule instance,
      ResumeDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideCprofileResumeRepository(repo));
  }
}
