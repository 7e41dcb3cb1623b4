/*
 * Dagger factory that returns a fresh BlogEntityDataMapper on every get, built from whatever
 * Context the stored provider yields at that moment.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BlogEntityDataMapper_Factory implements Factory<BlogEntityDataMapper> {
  private final Provider<Context> contextProvider;

  public BlogEntityDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BlogEntityDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Accepts a javax.inject provider and adapts it through Providers.asDaggerProvider.
   */
  public static BlogEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BlogEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BlogEntityDataMapper_Factory create(Provider<Context> contextProvider) {
    return new BlogEntityDataMapper_Factory(contextProvider);
  }

  /**
   * Bypasses providers when the Context is already in hand.
   */
  public static BlogEntityDataMapper newInstance(Context context) {
    return new BlogEntityDataMapper(context);
  }
}
