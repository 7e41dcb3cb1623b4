/*
 * Supplies SearchEntityDataMapper objects from one Context provider: get() fetches the context on
 * each call and passes it to newInstance, which calls the constructor, so every call gives a new
 * mapper.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchEntityDataMapper_Factory implements Factory<SearchEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public SearchEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchEntityDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider so that it fits the constructor.
   */
  public static SearchEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new SearchEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SearchEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new SearchEntityDataMapper_Factory(contextProvider);
  }

  public static SearchEntityDataMapper newInstance(Context context) {
    return new SearchEntityDataMapper(context);
  }
}
