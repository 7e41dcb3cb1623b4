/*
 * Supplies UserDataRepository instances to Dagger. It holds one provider for each constructor
 * argument, and each time get is called it pulls a Context, an EnvDataStoreFactory and a
 * UserEntityDataMapper from them and passes them in that order to newInstance. The static create
 * overloads only wrap or accept providers and build the factory. No repository exists until get
 * runs.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.UserEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<UserEntityDataMapper> userEntityDataMapperProvider;

  public UserDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.userEntityDataMapperProvider = userEntityDataMapperProvider;
  }

  /**
   * Nothing is cached here: every call asks all three providers again and returns a new
   * UserDataRepository built from whatever they hand back.
   */
  @Override
  public UserDataRepository get() {
    return newInstance(
        contextProvider.get(), envDataStoreFactoryProvider.get(), userEntityDataMapperProvider.get());
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider, because the constructor
   * only accepts Dagger providers.
   */
  public static UserDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new UserDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(userEntityDataMapperProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping, and stores them unresolved.
   */
  public static UserDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<UserEntityDataMapper> userEntityDataMapperProvider) {
    return new UserDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, userEntityDataMapperProvider);
  }

  /** Proxies {@link UserDataRepository#UserDataRepository} constructor. */
  public static UserDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      UserEntityDataMapper userEntityDataMapper) {
    // Arguments must stay in the UserDataRepository constructor's order: context, environment data
    // store factory, then mapper.
    return new UserDataRepository(context, envDataStoreFactory, userEntityDataMapper);
  }
}
