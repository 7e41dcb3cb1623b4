/*
 * Resolves BrowseHistoryRepository by pulling a BrowseHistoryDataRepository from repoProvider on
 * each get() and passing it through the module's provideBrowseHistoryRepository, which returns it
 * unchanged. The static provideBrowseHistoryRepository lets a caller that already holds a
 * repository skip the provider; both paths end in the same null check.
 */
package com.m104.presentation.feature.c_profile.internal.di.modules;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory implements Factory<BrowseHistoryRepository> {
  private final DFMApplicationModule module;

  private final Provider<BrowseHistoryDataRepository> repoProvider;

  public DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory(
      DFMApplicationModule module, Provider<BrowseHistoryDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public BrowseHistoryRepository get() {
    return provideBrowseHistoryRepository(module, repoProvider.get());
  }

  public static DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory create(
      DFMApplicationModule module, javax.inject.Provider<BrowseHistoryDataRepository> repoProvider) {
    // Accepts a javax.inject provider and adapts it, so callers may pass either provider type.
    return new DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory create(
      DFMApplicationModule module, Provider<BrowseHistoryDataRepository> repoProvider) {
    return new DFMApplicationModule_ProvideBrowseHistoryRepositoryFactory(module, repoProvider);
  }

  public static BrowseHistoryRepository provideBrowseHistoryRepository(DFMApplicationModule instance,
      BrowseHistoryDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseHistoryRepository(repo));
  }
}
