/*
 * Supplies MySavedDataRepository objects to Dagger. Three providers are stored at construction and
 * resolved inside get(), and their values go in a fixed order to newInstance, which calls the
 * repository constructor. The two create overloads build the factory from either Dagger's own
 * Provider type or javax.inject.Provider.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.MySavedDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MySavedDataRepository_Factory implements Factory<MySavedDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<MySavedDataMapper> mySavedDataMapperProvider;

  public MySavedDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<MySavedDataMapper> mySavedDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.mySavedDataMapperProvider = mySavedDataMapperProvider;
  }

  @Override
  public MySavedDataRepository get() {
    // Every call asks each provider again and constructs a new repository, so this factory caches
    // nothing; whether repositories share a context, store factory or mapper depends only on what
    // those providers return.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), mySavedDataMapperProvider.get());
  }

  public static MySavedDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<MySavedDataMapper> mySavedDataMapperProvider) {
    // Each javax.inject.Provider is wrapped with Providers.asDaggerProvider, because the
    // constructor accepts only Dagger's Provider type.
    return new MySavedDataRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(mySavedDataMapperProvider));
  }

  public static MySavedDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<MySavedDataMapper> mySavedDataMapperProvider) {
    return new MySavedDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, mySavedDataMapperProvider);
  }

  public static MySavedDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, MySavedDataMapper mySavedDataMapper) {
    return new MySavedDataRepository(context, envDataStoreFactory, mySavedDataMapper);
  }
}
