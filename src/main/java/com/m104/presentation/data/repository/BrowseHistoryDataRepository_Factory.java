/*
 * Builds BrowseHistoryDataRepository instances for Dagger. get takes a Context from the held
 * provider and passes it to newInstance, which calls the package-private constructor. The two
 * create overloads accept either provider type and wrap a javax.inject one first.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrowseHistoryDataRepository_Factory implements Factory<BrowseHistoryDataRepository> {
  private final Provider<Context> contextProvider;

  public BrowseHistoryDataRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BrowseHistoryDataRepository get() {
    return newInstance(contextProvider.get());
  }

  public static BrowseHistoryDataRepository_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new BrowseHistoryDataRepository_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static BrowseHistoryDataRepository_Factory create(Provider<Context> contextProvider) {
    return new BrowseHistoryDataRepository_Factory(contextProvider);
  }

  /**
   * Lives in the same package so it can reach the non-public constructor.
   */
  public static BrowseHistoryDataRepository newInstance(Context context) {
    return new BrowseHistoryDataRepository(context);
  }
}
