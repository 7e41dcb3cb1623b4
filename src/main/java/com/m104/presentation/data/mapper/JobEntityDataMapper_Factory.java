/*
 * Supplies JobEntityDataMapper objects for dependency injection and holds a Context provider and a
 * BrowseHistoryDataRepository provider. Every get() draws a value from each provider, in that
 * order, and builds a new mapper through newInstance, so this class never reuses a mapper. Callers
 * with javax.inject providers use the first create overload, which adapts them with
 * Providers.asDaggerProvider; the second takes dagger providers as they are.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class JobEntityDataMapper_Factory implements Factory<JobEntityDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  public JobEntityDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
  }

  @Override
  public JobEntityDataMapper get() {
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get());
  }

  public static JobEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new JobEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider));
  }

  public static JobEntityDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new JobEntityDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider);
  }

  public static JobEntityDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository) {
    // Argument order must match the mapper constructor: the context first, then the repository.
    return new JobEntityDataMapper(context, browseHistoryRepository);
  }
}
