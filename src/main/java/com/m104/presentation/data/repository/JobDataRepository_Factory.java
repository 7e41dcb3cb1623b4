/*
 * Supplies JobDataRepository instances to the Dagger graph from five providers: context,
 * environment data-store factory, JobEntityDataMapper, ApplyHistoryDataMapper and a
 * BrowseHistoryDataRepository. Each get() resolves every provider and builds a new repository
 * through newInstance. Because one dependency is itself a repository, resolving it may in turn
 * build that repository through its own factory. The two create overloads differ only in the
 * provider type they accept; the javax.inject form is wrapped with asDaggerProvider.
 */
package com.m104.presentation.data.repository;

import android.content.Context;

import com.m104.presentation.data.mapper.ApplyHistoryDataMapper;
import com.m104.presentation.data.mapper.JobEntityDataMapper;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class JobDataRepository_Factory implements Factory<JobDataRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<JobEntityDataMapper> jobEntityDataMapperProvider;

  private final Provider<ApplyHistoryDataMapper> applyHistoryDataMapperProvider;

  /**
   * Supplies another repository from this package as a constructor argument, so JobDataRepository
   * can only be built once the graph can also provide BrowseHistoryDataRepository.
   */
  private final Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider;

  public JobDataRepository_Factory(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<JobEntityDataMapper> jobEntityDataMapperProvider,
      Provider<ApplyHistoryDataMapper> applyHistoryDataMapperProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.jobEntityDataMapperProvider = jobEntityDataMapperProvider;
    this.applyHistoryDataMapperProvider = applyHistoryDataMapperProvider;
    this.browseHistoryDataRepositoryProvider = browseHistoryDataRepositoryProvider;
  }

  @Override
  public JobDataRepository get() {
    // All five providers are queried on each call, in constructor order. The browse-history
    // provider decides whether a shared or a fresh instance arrives.
    return newInstance(
        contextProvider.get(),
        envDataStoreFactoryProvider.get(),
        jobEntityDataMapperProvider.get(),
        applyHistoryDataMapperProvider.get(),
        browseHistoryDataRepositoryProvider.get());
  }

  public static JobDataRepository_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      javax.inject.Provider<JobEntityDataMapper> jobEntityDataMapperProvider,
      javax.inject.Provider<ApplyHistoryDataMapper> applyHistoryDataMapperProvider,
      javax.inject.Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider) {
    // Wrapping adapts each javax.inject provider to the Dagger type that the fields hold.
    return new JobDataRepository_Factory(
        Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(envDataStoreFactoryProvider),
        Providers.asDaggerProvider(jobEntityDataMapperProvider),
        Providers.asDaggerProvider(applyHistoryDataMapperProvider),
        Providers.asDaggerProvider(browseHistoryDataRepositoryProvider));
  }

  public static JobDataRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<EnvDataStoreFactory> envDataStoreFactoryProvider,
      Provider<JobEntityDataMapper> jobEntityDataMapperProvider,
      Provider<ApplyHistoryDataMapper> applyHistoryDataMapperProvider,
      Provider<BrowseHistoryDataRepository> browseHistoryDataRepositoryProvider) {
    return new JobDataRepository_Factory(
        contextProvider,
        envDataStoreFactoryProvider,
        jobEntityDataMapperProvider,
        applyHistoryDataMapperProvider,
        browseHistoryDataRepositoryProvider);
  }

  public static JobDataRepository newInstance(
      Context context,
      EnvDataStoreFactory envDataStoreFactory,
      JobEntityDataMapper jobEntityDataMapper,
      ApplyHistoryDataMapper applyHistoryDataMapper,
      BrowseHistoryDataRepository browseHistoryDataRepository) {
    // Passes the five values through in order without checks, so the repository receives exactly
    // what the providers returned.
    return new JobDataRepository(
        context,
        envDataStoreFactory,
        jobEntityDataMapper,
        applyHistoryDataMapper,
        browseHistoryDataRepository);
  }
}
