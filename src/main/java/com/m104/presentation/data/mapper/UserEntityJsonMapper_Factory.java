/*
 * Dagger factory that supplies a UserEntityJsonMapper built from the Context its provider returns.
 * The two create overloads accept either a javax.inject provider, which is wrapped with
 * Providers.asDaggerProvider, or a Dagger provider used as is.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserEntityJsonMapper_Factory implements Factory<UserEntityJsonMapper> {
  private final Provider<Context> contextProvider;

  public UserEntityJsonMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserEntityJsonMapper get() {
    // The Context is fetched on every call, not at construction, and each call builds a new
    // mapper.
    return newInstance(contextProvider.get());
  }

  public static UserEntityJsonMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new UserEntityJsonMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static UserEntityJsonMapper_Factory create(Provider<Context> contextProvider) {
    return new UserEntityJsonMapper_Factory(contextProvider);
  }

  public static UserEntityJsonMapper newInstance(Context context) {
    return new UserEntityJsonMapper(context);
  }
}
