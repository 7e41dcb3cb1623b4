/*
 * Dagger factory for UserDataStoreFactory, holding providers for its three constructor arguments:
 * Context, UserCache and EnvDataStoreFactory. The create overloads either adapt javax.inject
 * providers or take Dagger ones directly. get() resolves all three and passes them to newInstance
 * in constructor order.
 */
package com.m104.presentation.data.repository.datasource;

import android.content.Context;

import com.m104.presentation.data.cache.UserCache;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UserCache> userCacheProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  public UserDataStoreFactory_Factory(Provider<Context> contextProvider,
      Provider<UserCache> userCacheProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.userCacheProvider = userCacheProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
  }

  @Override
  public UserDataStoreFactory get() {
    // Each call resolves the three providers and builds a new UserDataStoreFactory; this class
    // itself keeps no instance, despite the @Singleton on the target type.
    return newInstance(contextProvider.get(), userCacheProvider.get(), envDataStoreFactoryProvider.get());
  }

  public static UserDataStoreFactory_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<UserCache> userCacheProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    // Each javax.inject provider is wrapped separately into a Dagger Provider, and the argument
    // order must match the constructor.
    return new UserDataStoreFactory_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(userCacheProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider));
  }

  public static UserDataStoreFactory_Factory create(
      Provider<Context> contextProvider, Provider<UserCache> userCacheProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new UserDataStoreFactory_Factory(contextProvider, userCacheProvider, envDataStoreFactoryProvider);
  }

  /**
   * Calls the package-private constructor, which is reachable because this factory sits in the
   * same package.
   */
  public static UserDataStoreFactory newInstance(Context context, UserCache userCache, EnvDataStoreFactory envDataStoreFactory) {
    return new UserDataStoreFactory(context, userCache, envDataStoreFactory);
  }
}
