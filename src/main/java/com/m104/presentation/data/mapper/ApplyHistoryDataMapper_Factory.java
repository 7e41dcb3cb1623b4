/*
 * Dagger factory that builds a new ApplyHistoryDataMapper on every get, reading the Context
 * provider only at that moment.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplyHistoryDataMapper_Factory implements Factory<ApplyHistoryDataMapper> {
  private final Provider<Context> contextProvider;

  public ApplyHistoryDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplyHistoryDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps a javax.inject provider as Dagger's Provider, so both provider kinds reach the same
   * constructor.
   */
  public static ApplyHistoryDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new ApplyHistoryDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static ApplyHistoryDataMapper_Factory create(Provider<Context> contextProvider) {
    return new ApplyHistoryDataMapper_Factory(contextProvider);
  }

  /**
   * Direct construction path for an already resolved Context.
   */
  public static ApplyHistoryDataMapper newInstance(Context context) {
    return new ApplyHistoryDataMapper(context);
  }
}
