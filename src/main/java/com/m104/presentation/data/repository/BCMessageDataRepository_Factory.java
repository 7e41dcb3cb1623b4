/*
 * Dagger factory for BCMessageDataRepository. It holds four providers: the Context, the
 * EnvDataStoreFactory, a BcChannelDataMapper and the UtilEntityDataMapper that converts API
 * envelopes into result objects. get() reads each provider once, in constructor order, and builds
 * a new repository from the values. One create overload takes javax.inject providers and wraps
 * each with Providers.asDaggerProvider; the other stores Dagger providers unchanged. newInstance
 * skips the providers and calls the constructor directly.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.BcChannelDataMapper;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BCMessageDataRepository_Factory implements Factory<BCMessageDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<BcChannelDataMapper> bcChannelDataMapperProvider;

  /**
   * This repository receives the shared utility mapper in addition to its own channel mapper.
   */
  private final Provider<UtilEntityDataMapper> utilEntityDataMapperProvider;

  public BCMessageDataRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<BcChannelDataMapper> bcChannelDataMapperProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.bcChannelDataMapperProvider = bcChannelDataMapperProvider;
    this.utilEntityDataMapperProvider = utilEntityDataMapperProvider;
  }

  @Override
  public BCMessageDataRepository get() {
    // Every call constructs a new repository. Any reuse of the mappers or the data store factory
    // comes only from what the providers return.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), bcChannelDataMapperProvider.get(), utilEntityDataMapperProvider.get());
  }

  public static BCMessageDataRepository_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<BcChannelDataMapper> bcChannelDataMapperProvider,
      javax.inject.Provider<UtilEntityDataMapper> utilEntityDataMapperProvider) {
    // The four wrapped providers must be passed in the same order as the constructor parameters;
    // every type differs, so a swap is a compile error rather than a silent mix-up.
    return new BCMessageDataRepository_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(bcChannelDataMapperProvider),
        Providers.asDaggerProvider(utilEntityDataMapperProvider));
  }

  public static BCMessageDataRepository_Factory create(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<BcChannelDataMapper> bcChannelDataMapperProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider) {
    return new BCMessageDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, bcChannelDataMapperProvider, utilEntityDataMapperProvider);
  }

  public static BCMessageDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, BcChannelDataMapper bcChannelDataMapper,
      UtilEntityDataMapper utilEntityDataMapper) {
    // The dependencies are handed over exactly as given; no null checks are made here.
    return new BCMessageDataRepository(context, envDataStoreFactory, bcChannelDataMapper, utilEntityDataMapper);
  }
}
