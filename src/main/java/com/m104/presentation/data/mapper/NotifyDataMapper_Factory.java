/*
 * Supplies NotifyDataMapper objects from one Context provider: get() fetches the context and
 * passes it to newInstance, which calls the constructor, so each call returns a new mapper.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotifyDataMapper_Factory implements Factory<NotifyDataMapper> {
  private final Provider<Context> contextProvider;

  public NotifyDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that it fits the dagger-typed
   * constructor.
   */
  public static NotifyDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new NotifyDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static NotifyDataMapper_Factory create(Provider<Context> contextProvider) {
    return new NotifyDataMapper_Factory(contextProvider);
  }

  public static NotifyDataMapper newInstance(Context context) {
    return new NotifyDataMapper(context);
  }
}
