/*
 * Dagger factory for EnvDataStoreFactory with a single Context dependency: create adapts or
 * accepts the provider, and get() resolves the Context and passes it to newInstance, which calls
 * the constructor.
 */
package com.m104.presentation.data.repository.datasource;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EnvDataStoreFactory_Factory implements Factory<EnvDataStoreFactory> {
  private final Provider<Context> contextProvider;

  public EnvDataStoreFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EnvDataStoreFactory get() {
    // Builds a new EnvDataStoreFactory on each call; this factory keeps no instance.
    return newInstance(contextProvider.get());
  }

  public static EnvDataStoreFactory_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new EnvDataStoreFactory_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static EnvDataStoreFactory_Factory create(Provider<Context> contextProvider) {
    return new EnvDataStoreFactory_Factory(contextProvider);
  }

  public static EnvDataStoreFactory newInstance(Context context) {
    return new EnvDataStoreFactory(context);
  }
}
