/*
 * Supplies SearchDataRepository instances for dependency injection. Each get() pulls a fresh value
 * from all three providers and builds a new repository through newInstance; singleton reuse is
 * left to the scope that wraps this factory.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.SearchEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchDataRepository_Factory implements Factory<SearchDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<SearchEntityDataMapper> searchEntityDataMapperProvider;

  public SearchDataRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<SearchEntityDataMapper> searchEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.searchEntityDataMapperProvider = searchEntityDataMapperProvider;
  }

  @Override
  public SearchDataRepository get() {
    // Providers are called in constructor-argument order on every call, with no caching here.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), searchEntityDataMapperProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so both create
   * overloads build the same factory.
   */
  public static SearchDataRepository_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<SearchEntityDataMapper> searchEntityDataMapperProvider) {
    return new SearchDataRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(searchEntityDataMapperProvider));
  }

  public static SearchDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<SearchEntityDataMapper> searchEntityDataMapperProvider) {
    return new SearchDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, searchEntityDataMapperProvider);
  }

  /**
   * Static constructor path, usable without providers when the dependencies are already at hand.
   */
  public static SearchDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, SearchEntityDataMapper searchEntityDataMapper) {
    return new SearchDataRepository(context, envDataStoreFactory, searchEntityDataMapper);
  }
}
