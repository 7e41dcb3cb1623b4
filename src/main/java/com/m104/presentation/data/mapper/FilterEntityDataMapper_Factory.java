/*
 * Builds FilterEntityDataMapper objects for dependency injection from two providers, one for
 * Context and one for EnvDataStoreFactory. Each get() takes a value from both providers and passes
 * them, in that order, to newInstance, which calls the package-private constructor; it can do so
 * because it sits in the same package. The factory keeps no mapper, so every get() returns a new
 * one even though the mapper class carries @Singleton.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FilterEntityDataMapper_Factory implements Factory<FilterEntityDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  public FilterEntityDataMapper_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
  }

  @Override
  public FilterEntityDataMapper get() {
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider, so callers
   * holding either provider type build the same factory.
   */
  public static FilterEntityDataMapper_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new FilterEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider));
  }

  public static FilterEntityDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new FilterEntityDataMapper_Factory(contextProvider, envDataStoreFactoryProvider);
  }

  public static FilterEntityDataMapper newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory) {
    return new FilterEntityDataMapper(context, envDataStoreFactory);
  }
}
