/*
 * Dagger factory that assembles a CompanyEntityDataMapper from four dependencies: a Context, the
 * browse-history and filter repositories, and a FilterEntityDataMapper. Providers are stored at
 * construction and resolved only inside get, one call each in constructor-argument order. Each get
 * therefore builds a new mapper from whatever the providers return at that moment. Two create
 * overloads accept either javax.inject or Dagger providers, and newInstance builds from values
 * already in hand.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;
import com.m104.presentation.data.repository.FilterDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CompanyEntityDataMapper_Factory implements Factory<CompanyEntityDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  private final Provider<FilterDataRepository> filterDataRepositoryProvider;

  /**
   * Another mapper as a dependency, resolved through its own provider, so that provider decides
   * whether instances are shared.
   */
  private final Provider<FilterEntityDataMapper> filterEntityDataMapperProvider;

  public CompanyEntityDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider,
      Provider<FilterDataRepository> filterDataRepositoryProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
    this.filterDataRepositoryProvider = filterDataRepositoryProvider;
    this.filterEntityDataMapperProvider = filterEntityDataMapperProvider;
  }

  @Override
  public CompanyEntityDataMapper get() {
    // Argument order must match the CompanyEntityDataMapper constructor: context, browse history,
    // filter repository, filter mapper.
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get(), filterDataRepositoryProvider.get(), filterEntityDataMapperProvider.get());
  }

  public static CompanyEntityDataMapper_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider,
      javax.inject.Provider<FilterDataRepository> filterDataRepositoryProvider,
      javax.inject.Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider, then passed
    // on in the same order.
    return new CompanyEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider), Providers.asDaggerProvider(filterDataRepositoryProvider), Providers.asDaggerProvider(filterEntityDataMapperProvider));
  }

  public static CompanyEntityDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider,
      Provider<FilterDataRepository> filterDataRepositoryProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    return new CompanyEntityDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider, filterDataRepositoryProvider, filterEntityDataMapperProvider);
  }

  /**
   * Used when all four dependencies are already resolved; no provider is involved.
   */
  public static CompanyEntityDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository,
      FilterDataRepository filterDataRepository,
      FilterEntityDataMapper filterEntityDataMapper) {
    return new CompanyEntityDataMapper(context, browseHistoryRepository, filterDataRepository, filterEntityDataMapper);
  }
}
