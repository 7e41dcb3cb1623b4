/*
 * Binds ResumeRepository to ResumeDataRepository: get() obtains the concrete repository from
 * repoProvider, passes it to provideResumeRepository on the module and returns the result after a
 * null check. The module adds no behaviour, so the object returned is the same one the provider
 * produced.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.feature.c_profile.data.repository.ResumeDataRepository;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideResumeRepositoryFactory implements Factory<ResumeRepository> {
  private final DFMApplicationModule module;

  /**
   * Invoked on every get() rather than once at construction, so creating this factory does not
   * build a repository.
   */
  private final Provider<ResumeDataRepository> repoProvider;

  public DFMApplicationModule_ProvideResumeRepositoryFactory(
      DFMApplicationModule module, Provider<ResumeDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ResumeRepository get() {
    return provideResumeRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideResumeRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<ResumeDataRepository> repoProvider) {
    // Adapts a javax.inject provider before delegating to the constructor.
    return new DFMApplicationModule_ProvideResumeRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideResumeRepositoryFactory create(
      DFMApplicationModule module, Provider<ResumeDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideResumeRepositoryFactory(module, repoProvider);
  }

  public static ResumeRepository provideResumeRepository(DFMApplicationModule instance,
      ResumeDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideResumeRepository(repo));
  }
}
