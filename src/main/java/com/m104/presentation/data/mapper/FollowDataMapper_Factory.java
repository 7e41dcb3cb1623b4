/*
 * Supplies FollowDataMapper objects for dependency injection from a Context provider and a
 * BrowseHistoryDataRepository provider. On every call, get() draws one value from each provider
 * and hands them to newInstance in that order, so each call yields a new mapper built from
 * whatever the providers return at that moment. The two create overloads differ only in provider
 * type: the javax.inject one first wraps each argument with Providers.asDaggerProvider.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FollowDataMapper_Factory implements Factory<FollowDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  public FollowDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
  }

  @Override
  public FollowDataMapper get() {
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get());
  }

  public static FollowDataMapper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new FollowDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider));
  }

  public static FollowDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new FollowDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider);
  }

  /**
   * newInstance is the one place the constructor is called, so a change to the mapper's
   * constructor parameters must be mirrored here.
   */
  public static FollowDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository) {
    return new FollowDataMapper(context, browseHistoryRepository);
  }
}
