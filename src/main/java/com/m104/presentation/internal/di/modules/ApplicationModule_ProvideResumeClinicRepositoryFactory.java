/*
 * Turns a ResumeClinicDataRepository into the ResumeClinicRepository binding by calling ApplicationModule.provideResumeClinicRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.feature.medicroom.models.clinic.repository.ResumeClinicRepository;
import com.m104.presentation.feature.medicroom.repository.ResumeClinicDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the ResumeClinicRepository binding, built from the module and a provider of
 * ResumeClinicDataRepository. get() obtains a ResumeClinicDataRepository and sends it through the
 * static provideResumeClinicRepository into the module, and the static method also lets callers
 * with a module and a repository skip building a factory.
 */
public final class ApplicationModule_ProvideResumeClinicRepositoryFactory implements Factory<ResumeClinicRepository> {
  private final ApplicationModule module;

  /**
   * Consulted on each get(); whether it returns a new or a shared ResumeClinicDataRepository is
   * left to the provider given here.
   */
  private final Provider<ResumeClinicDataRepository> repoProvider;

  public ApplicationModule_ProvideResumeClinicRepositoryFactory(ApplicationModule module,
      Provider<ResumeClinicDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ResumeClinicRepository get() {
    // The provider is called before the module, so an exception from it means
    // provideResumeClinicRepository never runs.
    return provideResumeClinicRepository(module, repoProvider.get());
  }

  /**
   * Overload taking a javax.inject.Provider, adapted by Providers.asDaggerProvider to the dagger
   * Provider type that the field requires.
   */
  public static ApplicationModule_ProvideResumeClinicRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<ResumeClinicDataRepository> repoProvider) {
    return new ApplicationModule_ProvideResumeClinicRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Overload taking dagger's Provider, stored directly.
   */
  public static ApplicationModule_ProvideResumeClinicRepositoryFactory create(ApplicationModule module,
      Provider<ResumeClinicDataRepository> repoProvider) {
    return new ApplicationModule_ProvideResumeClinicRepositoryFactory(module, repoProvider);
  }

  public static ResumeClinicRepository provideResumeClinicRepository(ApplicationModule instance,
      ResumeClinicDataRepository repo) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so the
    // ResumeClinicRepository binding does not yield null.
    return Preconditions.checkNotNullFromProvides(instance.provideResumeClinicRepository(repo));
  }
}
