/*
 * Dagger factory for BaseEntityDataMapper that reads the Context provider on each get and returns
 * a new mapper. The factory keeps no instance, even though the mapper class is marked @Singleton.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaseEntityDataMapper_Factory implements Factory<BaseEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public BaseEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BaseEntityDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Converts a javax.inject provider into Dagger's Provider before construction.
   */
  public static BaseEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BaseEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BaseEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new BaseEntityDataMapper_Factory(contextProvider);
  }

  /**
   * Builds the mapper straight from a Context that is already resolved.
   */
  public static BaseEntityDataMapper newInstance(Context context) {
    return new BaseEntityDataMapper(context);
  }
}
