/*
 * Turns an AdDataRepository into the AdRepository binding by calling
 * ApplicationModule.provideAdRepository; nothing is cached here, so every get() asks the provider
 * and the module again.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.domain.function.ad.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideAdRepositoryFactory implements Factory<AdRepository> {
  private final ApplicationModule module;

  /**
   * Read inside get(), not at construction, so the data repository is only resolved when an
   * AdRepository is requested.
   */
  private final Provider<AdDataRepository> repoProvider;

  public ApplicationModule_ProvideAdRepositoryFactory(ApplicationModule module,
      Provider<AdDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AdRepository get() {
    return provideAdRepository(module, repoProvider.get());
  }

  /**
   * The javax.inject.Provider overload is wrapped with Providers.asDaggerProvider so both create
   * variants store the same Provider type.
   */
  public static ApplicationModule_ProvideAdRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<AdDataRepository> repoProvider) {
    return new ApplicationModule_ProvideAdRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideAdRepositoryFactory create(ApplicationModule module,
      Provider<AdDataRepository> repoProvider) {
    return new ApplicationModule_ProvideAdRepositoryFactory(module, repoProvider);
  }

  /**
   * A null from the module method raises an exception here instead of being injected.
   */
  public static AdRepository provideAdRepository(ApplicationModule instance,
      AdDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdRepository(repo));
  }
}
