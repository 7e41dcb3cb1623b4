/*
 * Bridges BrowseHistoryDataRepository to the BrowseHistoryRepository binding by calling
 * ApplicationModule.provideBrowseHistoryRepository with a repository taken from its provider at
 * request time.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideBrowseHistoryRepositoryFactory implements Factory<BrowseHistoryRepository> {
  private final ApplicationModule module;

  /**
   * Held for the factory's lifetime; get() invokes it anew each time instead of keeping its first
   * result.
   */
  private final Provider<BrowseHistoryDataRepository> repoProvider;

  public ApplicationModule_ProvideBrowseHistoryRepositoryFactory(ApplicationModule module,
      Provider<BrowseHistoryDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  @Override
  public BrowseHistoryRepository get() {
    return provideBrowseHistoryRepository(module, repoProvider.get());
  }

  /**
   * Entry point for callers holding a javax.inject.Provider, which Providers.asDaggerProvider
   * converts before the constructor stores it.
   */
  public static ApplicationModule_ProvideBrowseHistoryRepositoryFactory create(
      ApplicationModule module, javax.inject.Provider<BrowseHistoryDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBrowseHistoryRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideBrowseHistoryRepositoryFactory create(
      ApplicationModule module, Provider<BrowseHistoryDataRepository> repoProvider) {
    return new ApplicationModule_ProvideBrowseHistoryRepositoryFactory(module, repoProvider);
  }

  /**
   * Applies the module method to an already resolved repository and throws if that method returns
   * null, so no null binding reaches injection.
   */
  public static BrowseHistoryRepository provideBrowseHistoryRepository(ApplicationModule instance,
      BrowseHistoryDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseHistoryRepository(repo));
  }
}
