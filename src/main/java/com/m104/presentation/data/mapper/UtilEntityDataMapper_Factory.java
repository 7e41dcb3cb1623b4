/*
 * Dagger factory that supplies a UtilEntityDataMapper built from the Context its provider returns.
 * The create overloads take either a javax.inject provider, wrapped with
 * Providers.asDaggerProvider, or a Dagger provider directly.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilEntityDataMapper_Factory implements Factory<UtilEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public UtilEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UtilEntityDataMapper get() {
    // Each call builds a new mapper; this factory caches nothing itself, despite the @Singleton
    // annotation on the mapper class.
    return newInstance(contextProvider.get());
  }

  public static UtilEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UtilEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UtilEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new UtilEntityDataMapper_Factory(contextProvider);
  }

  public static UtilEntityDataMapper newInstance(Context context) {
    return new UtilEntityDataMapper(context);
  }
}
