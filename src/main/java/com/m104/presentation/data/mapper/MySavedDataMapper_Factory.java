/*
 * Supplies MySavedDataMapper objects for dependency injection, keeping a Context provider and a
 * BrowseHistoryDataRepository provider. get() asks each provider for a value on every call and
 * builds a fresh mapper through newInstance with the context first and the repository second. The
 * create overload taking javax.inject providers wraps them with Providers.asDaggerProvider before
 * building the factory; the other uses dagger providers directly.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MySavedDataMapper_Factory implements Factory<MySavedDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  public MySavedDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
  }

  @Override
  public MySavedDataMapper get() {
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get());
  }

  public static MySavedDataMapper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new MySavedDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider));
  }

  public static MySavedDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new MySavedDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider);
  }

  /**
   * Keeps the constructor call in one place, so a changed constructor signature only needs
   * updating here and in get().
   */
  public static MySavedDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository) {
    return new MySavedDataMapper(context, browseHistoryRepository);
  }
}
