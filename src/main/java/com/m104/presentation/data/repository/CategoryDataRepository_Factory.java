/*
 * Dagger factory that builds CategoryDataRepository from providers of its three constructor
 * arguments. Each get() call asks every provider for a value and constructs a new repository, so
 * no instance is kept here. The static create overloads take either javax.inject or Dagger
 * providers, and newInstance builds a repository from ready values.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.CategoryEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per constructor parameter, in the constructor's order.
 */
public final class CategoryDataRepository_Factory implements Factory<CategoryDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<CategoryEntityDataMapper> categoryEntityDataMapperProvider;

  public CategoryDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<CategoryEntityDataMapper> categoryEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.categoryEntityDataMapperProvider = categoryEntityDataMapperProvider;
  }

  @Override
  public CategoryDataRepository get() {
    // Each call builds a new repository from fresh provider values.
    return newInstance(
        contextProvider.get(),
        envDataStoreFactoryProvider.get(),
        categoryEntityDataMapperProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type before building the factory.
   */
  public static CategoryDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<CategoryEntityDataMapper> categoryEntityDataMapperProvider) {
    return new CategoryDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(categoryEntityDataMapperProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; no adaptation is needed.
   */
  public static CategoryDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<CategoryEntityDataMapper> categoryEntityDataMapperProvider) {
    return new CategoryDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, categoryEntityDataMapperProvider);
  }

  /**
   * Public entry point to the package-private constructor, so code outside this package can create
   * a repository from ready values.
   */
  public static CategoryDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      CategoryEntityDataMapper categoryEntityDataMapper) {
    return new CategoryDataRepository(context, envDataStoreFactory, categoryEntityDataMapper);
  }
}
