/*
 * Hands NotifyDataRepository objects to Dagger by holding providers for a context, an
 * EnvDataStoreFactory and a NotifyDataMapper. get() resolves all three and delegates to
 * newInstance, which calls the constructor. The factory is built through one of two create
 * overloads, depending on which Provider type the caller holds.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.NotifyDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotifyDataRepository_Factory implements Factory<NotifyDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  /**
   * Holds the provider for the mapper, which get() passes as the third constructor argument.
   */
  private final Provider<NotifyDataMapper> mNotifyDataMapperProvider;

  public NotifyDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<NotifyDataMapper> mNotifyDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.mNotifyDataMapperProvider = mNotifyDataMapperProvider;
  }

  @Override
  public NotifyDataRepository get() {
    // A fresh repository is built on every call, with each provider queried anew, and no instance
    // is kept between calls.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get(), mNotifyDataMapperProvider.get());
  }

  public static NotifyDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<NotifyDataMapper> mNotifyDataMapperProvider) {
    // The javax.inject providers are adapted with Providers.asDaggerProvider before they are
    // stored, so get() only ever deals with Dagger's Provider type.
    return new NotifyDataRepository_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(mNotifyDataMapperProvider));
  }

  public static NotifyDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<NotifyDataMapper> mNotifyDataMapperProvider) {
    return new NotifyDataRepository_Factory(contextProvider, envDataStoreFactoryProvider, mNotifyDataMapperProvider);
  }

  /**
   * Passes its arguments straight to the constructor with no checks, so a repository can be built
   * from values that were already resolved.
   */
  public static NotifyDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory, NotifyDataMapper mNotifyDataMapper) {
    return new NotifyDataRepository(context, envDataStoreFactory, mNotifyDataMapper);
  }
}
