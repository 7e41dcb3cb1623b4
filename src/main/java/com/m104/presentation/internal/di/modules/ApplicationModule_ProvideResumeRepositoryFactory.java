/*
 * Turns a ResumeDataRepository into the ResumeRepository binding by calling ApplicationModule.provideResumeRepository; nothing is
 * cached here, so every get() asks the provider and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.ResumeDataRepository;
import com.m104.presentation.domain.function.resume.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger factory for the ResumeRepository binding, built from the module and a provider of
 * ResumeDataRepository. get() pulls a ResumeDataRepository and passes it through the static
 * provideResumeRepository to the module, and the static method can also be called directly with
 * both arguments.
 */
public final class ApplicationModule_ProvideResumeRepositoryFactory implements Factory<ResumeRepository> {
  private final ApplicationModule module;

  /**
   * Read once per get(); whether it supplies a fresh or a shared ResumeDataRepository depends on
   * the provider passed in.
   */
  private final Provider<ResumeDataRepository> repoProvider;

  public ApplicationModule_ProvideResumeRepositoryFactory(ApplicationModule module,
      Provider<ResumeDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public ResumeRepository get() {
    // The repository is fetched before the module is called, so an exception from the provider
    // means provideResumeRepository is never reached.
    return provideResumeRepository(module, repoProvider.get());
  }

  /**
   * Accepts a javax.inject.Provider and adapts it with Providers.asDaggerProvider, because the
   * field holds dagger's Provider type.
   */
  public static ApplicationModule_ProvideResumeRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<ResumeDataRepository> repoProvider) {
    return new ApplicationModule_ProvideResumeRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  /**
   * Accepts a dagger Provider, kept as given.
   */
  public static ApplicationModule_ProvideResumeRepositoryFactory create(ApplicationModule module,
      Provider<ResumeDataRepository> repoProvider) {
    return new ApplicationModule_ProvideResumeRepositoryFactory(module, repoProvider);
  }

  public static ResumeRepository provideResumeRepository(ApplicationModule instance,
      ResumeDataRepository repo) {
    // A null from the module causes checkNotNullFromProvides to throw NullPointerException instead
    // of injecting a null ResumeRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideResumeRepository(repo));
  }
}
