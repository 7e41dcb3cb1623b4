/*
 * Resolves the AdRepository binding: get() first pulls an AdDataRepository from the injected
 * provider, then hands it to the module's provideAdRepository, which returns it unchanged as the
 * interface type. The two create overloads differ only in the provider type they accept.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.data.repository.AdDataRepository;
import com.m104.presentation.domain.function.ad.repository.AdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideAdRepositoryFactory implements Factory<AdRepository> {
  private final DFMApplicationModule module;

  /**
   * Supplies the concrete repository and is asked once per get() call, so whether the instance is
   * reused depends on the provider's own scope.
   */
  private final Provider<AdDataRepository> repoProvider;

  public DFMApplicationModule_ProvideAdRepositoryFactory(
      DFMApplicationModule module, Provider<AdDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public AdRepository get() {
    return provideAdRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideAdRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<AdDataRepository> repoProvider) {
    // A javax.inject provider is wrapped into Dagger's Provider type, so the constructor deals
    // with one provider type only.
    return new DFMApplicationModule_ProvideAdRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideAdRepositoryFactory create(
      DFMApplicationModule module, Provider<AdDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideAdRepositoryFactory(module, repoProvider);
  }

  public static AdRepository provideAdRepository(DFMApplicationModule instance, AdDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdRepository(repo));
  }
}
