/*
 * Dagger factory for AdDataRepository. It holds providers for the Context, the EnvDataStoreFactory
 * and the AdEntityDataMapper. On every get() it pulls one value from each and passes them, in that
 * order, to the repository constructor. The create overloads differ only in provider type:
 * javax.inject providers are wrapped with Providers.asDaggerProvider, so the stored fields are
 * always Dagger providers. newInstance builds a repository straight from dependencies that are
 * already in hand.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.AdEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdDataRepository_Factory implements Factory<AdDataRepository> {
  private final Provider<Context> mContextProvider;

  private final Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider;

  private final Provider<AdEntityDataMapper> adEntityDataMapperProvider;

  public AdDataRepository_Factory(Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    this.mContextProvider = mContextProvider;
    this.mEnvDataStoreFactoryProvider = mEnvDataStoreFactoryProvider;
    this.adEntityDataMapperProvider = adEntityDataMapperProvider;
  }

  @Override
  public AdDataRepository get() {
    // All three providers are queried on each call, so each get() yields a new repository; whether
    // its dependencies are shared depends on the providers.
    return newInstance(mContextProvider.get(), mEnvDataStoreFactoryProvider.get(), adEntityDataMapperProvider.get());
  }

  public static AdDataRepository_Factory create(javax.inject.Provider<Context> mContextProvider,
      javax.inject.Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      javax.inject.Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    // Wrapping happens once here, at creation, not on each get().
    return new AdDataRepository_Factory(Providers.asDaggerProvider(mContextProvider),
        Providers.asDaggerProvider(mEnvDataStoreFactoryProvider),
        Providers.asDaggerProvider(adEntityDataMapperProvider));
  }

  public static AdDataRepository_Factory create(Provider<Context> mContextProvider,
      Provider<EnvDataStoreFactory> mEnvDataStoreFactoryProvider,
      Provider<AdEntityDataMapper> adEntityDataMapperProvider) {
    return new AdDataRepository_Factory(mContextProvider, mEnvDataStoreFactoryProvider, adEntityDataMapperProvider);
  }

  public static AdDataRepository newInstance(Context mContext,
      EnvDataStoreFactory mEnvDataStoreFactory, AdEntityDataMapper adEntityDataMapper) {
    // Argument order must match the repository constructor; the three parameter types all differ,
    // so a mix-up fails to compile.
    return new AdDataRepository(mContext, mEnvDataStoreFactory, adEntityDataMapper);
  }
}
