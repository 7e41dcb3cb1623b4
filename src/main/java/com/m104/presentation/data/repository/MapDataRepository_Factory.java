/*
 * Supplies MapDataRepository instances to the Dagger graph from three providers: context,
 * environment data-store factory and MapDataMapper. Each get() resolves them and constructs a new
 * repository through newInstance. Both create overloads end in the same constructor, and the
 * javax.inject one wraps its providers first.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.MapDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MapDataRepository_Factory implements Factory<MapDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  /**
   * Named dataMapperProvider, matching the dataMapper parameter of the repository constructor.
   */
  private final Provider<MapDataMapper> dataMapperProvider;

  public MapDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<MapDataMapper> dataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public MapDataRepository get() {
    // Each call asks all three providers again and builds a new repository, so scoping must come
    // from the component.
    return newInstance(
        contextProvider.get(), envDataStoreFactoryProvider.get(), dataMapperProvider.get());
  }

  public static MapDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<MapDataMapper> dataMapperProvider) {
    // asDaggerProvider lets javax.inject providers be stored in the Dagger-typed fields.
    return new MapDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(dataMapperProvider));
  }

  public static MapDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<MapDataMapper> dataMapperProvider) {
    return new MapDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, dataMapperProvider);
  }

  public static MapDataRepository newInstance(
      Context context, EnvDataStoreFactory envDataStoreFactory, MapDataMapper dataMapper) {
    // Direct construction from ready values, with no provider lookup.
    return new MapDataRepository(context, envDataStoreFactory, dataMapper);
  }
}
