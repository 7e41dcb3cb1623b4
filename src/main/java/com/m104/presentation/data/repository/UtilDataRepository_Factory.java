/*
 * Supplies UtilDataRepository instances to Dagger. Four providers, one per constructor argument,
 * are stored at construction. get resolves each of them and hands the values to newInstance, which
 * calls the repository constructor with Context, EnvDataStoreFactory, UtilEntityDataMapper and
 * UserEntityDataMapper in that order. The two create overloads differ only in whether the
 * providers must first be adapted from javax.inject form.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.mapper.UtilEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilDataRepository_Factory implements Factory<UtilDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<UtilEntityDataMapper> utilEntityDataMapperProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  /**
   * Providers are stored as given, and none is resolved until get is called.
   */
  public UtilDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.utilEntityDataMapperProvider = utilEntityDataMapperProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  /**
   * Each call resolves all four providers afresh and builds a new UtilDataRepository. That
   * repository opens its preferences and creates its own API clients, so repeated calls on this
   * factory never share one repository.
   */
  @Override
  public UtilDataRepository get() {
    return newInstance(
        contextProvider.get(),
        envDataStoreFactoryProvider.get(),
        utilEntityDataMapperProvider.get(),
        userEntityDataMapperProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, because the constructor
   * accepts only Dagger providers.
   */
  public static UtilDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      javax.inject.Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new UtilDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(utilEntityDataMapperProvider),
        Providers.asDaggerProvider(userEntityDataMapperProvider));
  }

  /**
   * Passes Dagger providers straight through without adapting them.
   */
  public static UtilDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<UtilEntityDataMapper> utilEntityDataMapperProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new UtilDataRepository_Factory(
        contextProvider,
        envDataStoreFactoryProvider,
        utilEntityDataMapperProvider,
        userEntityDataMapperProvider);
  }

  /** Proxies {@link UtilDataRepository#UtilDataRepository} constructor. */
  public static UtilDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      UtilEntityDataMapper utilEntityDataMapper,
      UserEntityDataMapper userEntityDataMapper) {
    // Argument order must match the repository constructor. The two mappers have distinct types,
    // so swapping them would not compile.
    return new UtilDataRepository(
        context, envDataStoreFactory, utilEntityDataMapper, userEntityDataMapper);
  }
}
