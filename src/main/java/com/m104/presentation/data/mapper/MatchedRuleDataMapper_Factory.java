/*
 * Supplies MatchedRuleDataMapper objects for dependency injection from a Context provider and a
 * BrowseHistoryDataRepository provider. Each get() pulls a value from each provider and passes
 * both, context first, to newInstance, which calls the constructor, so every call returns a new
 * mapper. Two create overloads exist so that either javax.inject or dagger providers can be
 * supplied; the javax.inject form wraps them with Providers.asDaggerProvider.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MatchedRuleDataMapper_Factory implements Factory<MatchedRuleDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  public MatchedRuleDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
  }

  @Override
  public MatchedRuleDataMapper get() {
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get());
  }

  public static MatchedRuleDataMapper_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new MatchedRuleDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider));
  }

  public static MatchedRuleDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new MatchedRuleDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider);
  }

  /**
   * The only call to the mapper constructor; parameter changes there must be reflected here and in
   * get().
   */
  public static MatchedRuleDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository) {
    return new MatchedRuleDataMapper(context, browseHistoryRepository);
  }
}
