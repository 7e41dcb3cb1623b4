/*
 * Supplies UserEntityDataMapper objects from one Context provider: each get() fetches the context
 * and hands it to newInstance, which calls the constructor and returns a new mapper.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserEntityDataMapper_Factory implements Factory<UserEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public UserEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEntityDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before building the factory.
   */
  public static UserEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UserEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UserEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new UserEntityDataMapper_Factory(contextProvider);
  }

  public static UserEntityDataMapper newInstance(Context context) {
    return new UserEntityDataMapper(context);
  }
}
