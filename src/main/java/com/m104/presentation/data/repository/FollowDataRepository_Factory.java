/*
 * Supplies FollowDataRepository instances to the Dagger graph from three providers: context,
 * environment data-store factory and FollowDataMapper. Each get() resolves every provider and
 * builds a new repository through newInstance. Any scoping or caching is left to the component.
 * Both create overloads yield the same factory; the javax.inject form wraps each provider first.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.FollowDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FollowDataRepository_Factory implements Factory<FollowDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<FollowDataMapper> followDataMapperProvider;

  public FollowDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<FollowDataMapper> followDataMapperProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.followDataMapperProvider = followDataMapperProvider;
  }

  @Override
  public FollowDataRepository get() {
    // Arguments are resolved in the order the constructor declares them, and the three providers
    // are asked again on every call.
    return newInstance(
        contextProvider.get(), envDataStoreFactoryProvider.get(), followDataMapperProvider.get());
  }

  public static FollowDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<FollowDataMapper> followDataMapperProvider) {
    // Wrapping with asDaggerProvider lets this overload share the constructor that takes Dagger
    // providers.
    return new FollowDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(followDataMapperProvider));
  }

  public static FollowDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<FollowDataMapper> followDataMapperProvider) {
    return new FollowDataRepository_Factory(
        contextProvider, envDataStoreFactoryProvider, followDataMapperProvider);
  }

  public static FollowDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      FollowDataMapper followDataMapper) {
    // Direct construction with no provider lookup, usable when the three values are already at
    // hand.
    return new FollowDataRepository(context, envDataStoreFactory, followDataMapper);
  }
}
