/*
 * Builds VoIPDataRepository instances for Dagger from two providers, one for the Context and one
 * for the EnvDataStoreFactory. The create overloads either wrap or take the providers. get() pulls
 * a value from each provider on every call and hands both to newInstance, which is the one place
 * the constructor is called.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class VoIPDataRepository_Factory implements Factory<VoIPDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  public VoIPDataRepository_Factory(Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
  }

  @Override
  public VoIPDataRepository get() {
    // Nothing is cached here: every call builds a new repository from whatever the two providers
    // return at that moment.
    return newInstance(contextProvider.get(), envDataStoreFactoryProvider.get());
  }

  public static VoIPDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    // Adapts each javax.inject provider to Dagger's own Provider type before storing it.
    return new VoIPDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider));
  }

  public static VoIPDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider) {
    return new VoIPDataRepository_Factory(contextProvider, envDataStoreFactoryProvider);
  }

  public static VoIPDataRepository newInstance(Context context,
      EnvDataStoreFactory envDataStoreFactory) {
    return new VoIPDataRepository(context, envDataStoreFactory);
  }
}
