/*
 * Dagger factory that builds CompanyDataRepository from providers of a context, an
 * EnvDataStoreFactory and a CompanyEntityDataMapper. Each get() call asks all three providers for
 * values and passes them to newInstance, so every call yields a new repository and nothing is
 * cached here. The two create overloads accept javax.inject or Dagger providers.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.CompanyEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps one provider per repository constructor argument, in the order they are passed.
 */
public final class CompanyDataRepository_Factory implements Factory<CompanyDataRepository> {
  private final Provider<Context> mContextProvider;

  private final Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider;

  private final Provider<CompanyEntityDataMapper> mDataMapperProvider;

  public CompanyDataRepository_Factory(
      Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<CompanyEntityDataMapper> mDataMapperProvider) {
    this.mContextProvider = mContextProvider;
    this.mEnvDataStoreFactoryProvider = mEnvDataStoreFactoryProvider;
    this.mDataMapperProvider = mDataMapperProvider;
  }

  @Override
  public CompanyDataRepository get() {
    // Provider values are requested on every call, not once when the factory is built.
    return newInstance(
        mContextProvider.get(), mEnvDataStoreFactoryProvider.get(), mDataMapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores Dagger
   * providers only.
   */
  public static CompanyDataRepository_Factory create(
      javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      javax.inject.Provider<CompanyEntityDataMapper> mDataMapperProvider) {
    return new CompanyDataRepository_Factory(
        Providers.asDaggerProvider(mContextProvider),
        Providers.asDaggerProvider(mEnvDataStoreFactoryProvider),
        Providers.asDaggerProvider(mDataMapperProvider));
  }

  public static CompanyDataRepository_Factory create(
      Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<CompanyEntityDataMapper> mDataMapperProvider) {
    return new CompanyDataRepository_Factory(
        mContextProvider, mEnvDataStoreFactoryProvider, mDataMapperProvider);
  }

  /**
   * Builds a repository directly from ready values, without providers.
   */
  public static CompanyDataRepository newInstance(
      Context mContext,
      EnvDataStoreFactory mEnvDataStoreFactory,
      CompanyEntityDataMapper mDataMapper) {
    return new CompanyDataRepository(mContext, mEnvDataStoreFactory, mDataMapper);
  }
}
