/*
 * Builds FilterDataRepository instances for the Dagger graph from three providers: context,
 * environment data-store factory and entity mapper. Each get() resolves all three providers and
 * constructs a new repository; any caching for its singleton scope happens outside this factory.
 * The two create overloads accept either javax.inject or Dagger providers, wrapping the former,
 * and newInstance constructs directly from ready values.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.FilterEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterDataRepository_Factory implements Factory<FilterDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<FilterEntityDataMapper> filterEntityDataMapperProvider;

  public FilterDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.filterEntityDataMapperProvider = filterEntityDataMapperProvider;
  }

  @Override
  public FilterDataRepository get() {
    // Providers are resolved in constructor-parameter order. Each call also makes the new
    // repository open its database handle and create a CategoryApi.
    return newInstance(
        contextProvider.get(),
        envDataStoreFactoryProvider.get(),
        filterEntityDataMapperProvider.get());
  }

  public static FilterDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    // asDaggerProvider adapts each javax.inject provider so the same constructor can store it.
    return new FilterDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(filterEntityDataMapperProvider));
  }

  public static FilterDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<FilterEntityDataMapper> filterEntityDataMapperProvider) {
    return new FilterDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, filterEntityDataMapperProvider);
  }

  public static FilterDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      FilterEntityDataMapper filterEntityDataMapper) {
    // Calls the package-private constructor, which only code in this package can reach.
    return new FilterDataRepository(context, envDataStoreFactory, filterEntityDataMapper);
  }
}
