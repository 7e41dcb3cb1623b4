/*
 * Dagger factory that builds a new AdEntityDataMapper from a Context and a browse-history
 * repository each time get is called. The providers are read only inside get, so the dependencies
 * resolve lazily. newInstance lets other generated code build the mapper directly from values it
 * already holds.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import com.m104.presentation.data.repository.BrowseHistoryDataRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AdEntityDataMapper_Factory implements Factory<AdEntityDataMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider;

  public AdEntityDataMapper_Factory(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.browseHistoryRepositoryProvider = browseHistoryRepositoryProvider;
  }

  @Override
  public AdEntityDataMapper get() {
    // Each call creates a fresh mapper; this factory holds no instance.
    return newInstance(contextProvider.get(), browseHistoryRepositoryProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's own Provider type before delegating to the
   * constructor.
   */
  public static AdEntityDataMapper_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new AdEntityDataMapper_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(browseHistoryRepositoryProvider));
  }

  public static AdEntityDataMapper_Factory create(Provider<Context> contextProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryRepositoryProvider) {
    return new AdEntityDataMapper_Factory(contextProvider, browseHistoryRepositoryProvider);
  }

  /**
   * Argument order matches the AdEntityDataMapper constructor: context first, then repository.
   */
  public static AdEntityDataMapper newInstance(Context context,
      BrowseHistoryDataRepository browseHistoryRepository) {
    return new AdEntityDataMapper(context, browseHistoryRepository);
  }
}
