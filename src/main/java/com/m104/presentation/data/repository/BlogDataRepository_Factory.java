/*
 * Dagger factory for BlogDataRepository. It holds providers for the Context, the
 * EnvDataStoreFactory and the BlogEntityDataMapper. On each get() it reads all three and passes
 * them to the repository constructor in that order. The create overloads accept either
 * javax.inject providers, wrapped with Providers.asDaggerProvider, or Dagger providers stored
 * directly. newInstance builds a repository from dependencies that are already resolved.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.BlogEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlogDataRepository_Factory implements Factory<BlogDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<BlogEntityDataMapper> dataMapperProvider;

  public BlogDataRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<BlogEntityDataMapper> dataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.dataMapperProvider = dataMapperProvider;
  }

  @Override
  public BlogDataRepository get() {
    // Every call yields a new repository; the providers decide whether the context, store factory
    // and mapper are shared between calls.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), dataMapperProvider.get());
  }

  public static BlogDataRepository_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<BlogEntityDataMapper> dataMapperProvider) {
    // Wrapping is done once here, so get() always works with Dagger providers.
    return new BlogDataRepository_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(dataMapperProvider));
  }

  public static BlogDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<BlogEntityDataMapper> dataMapperProvider) {
    return new BlogDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, dataMapperProvider);
  }

  public static BlogDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, BlogEntityDataMapper dataMapper) {
    // The parameter types all differ, so the order can only match the constructor; nothing is
    // checked for null.
    return new BlogDataRepository(context, envDataStoreFactory, dataMapper);
  }
}
