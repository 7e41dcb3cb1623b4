/*
 * Supplies UtilRepository: each get() takes a UtilDataRepository from repoProvider, passes it
 * through the module's provideUtilRepository, which returns it unchanged, and checks the result
 * for null.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.data.repository.UtilDataRepository;
import com.m104.presentation.domain.function.util.repository.UtilRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideUtilRepositoryFactory implements Factory<UtilRepository> {
  private final DFMApplicationModule module;

  /**
   * Read on every get(); this factory holds no instance itself, so a single shared repository
   * depends on the component's scoping.
   */
  private final Provider<UtilDataRepository> repoProvider;

  public DFMApplicationModule_ProvideUtilRepositoryFactory(
      DFMApplicationModule module, Provider<UtilDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public UtilRepository get() {
    return provideUtilRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideUtilRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<UtilDataRepository> repoProvider) {
    // Adapts a javax.inject provider to Dagger's Provider type before construction.
    return new DFMApplicationModule_ProvideUtilRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideUtilRepositoryFactory create(
      DFMApplicationModule module, Provider<UtilDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideUtilRepositoryFactory(module, repoProvider);
  }

  public static UtilRepository provideUtilRepository(DFMApplicationModule instance,
      UtilDataRepository repo) {
    // Usable without a provider when the caller already has the concrete repository; a null repo
    // still throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideUtilRepository(repo));
  }
}
