/*
 * Dagger factory that creates a new BcChannelDataMapper from the current Context provider value on
 * every get, keeping nothing between calls.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BcChannelDataMapper_Factory implements Factory<BcChannelDataMapper> {
  private final Provider<Context> contextProvider;

  public BcChannelDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BcChannelDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Overload for javax.inject providers; it wraps them so both paths share one constructor.
   */
  public static BcChannelDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BcChannelDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BcChannelDataMapper_Factory create(Provider<Context> contextProvider) {
    return new BcChannelDataMapper_Factory(contextProvider);
  }

  /**
   * Builds directly from a resolved Context.
   */
  public static BcChannelDataMapper newInstance(Context context) {
    return new BcChannelDataMapper(context);
  }
}
