/*
 * Supplies GetJobBrowsedList objects by reading a single BrowseHistoryRepository from a provider
 * and handing it to the use case constructor. Unlike the job-info factories, it takes no thread
 * executors.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetJobBrowsedList_Factory implements Factory<GetJobBrowsedList> {
  private final Provider<BrowseHistoryRepository> browseHistoryDataRepositoryProvider;

  public GetJobBrowsedList_Factory(
      Provider<BrowseHistoryRepository> browseHistoryDataRepositoryProvider) {
    this.browseHistoryDataRepositoryProvider = browseHistoryDataRepositoryProvider;
  }

  /**
   * Asks the provider on every call, so each new GetJobBrowsedList receives whatever repository
   * instance the provider yields at that moment.
   */
  @Override
  public GetJobBrowsedList get() {
    return newInstance(browseHistoryDataRepositoryProvider.get());
  }

  /**
   * Adapts a javax.inject provider into the dagger.internal.Provider type that the field requires.
   */
  public static GetJobBrowsedList_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> browseHistoryDataRepositoryProvider) {
    return new GetJobBrowsedList_Factory(Providers.<BrowseHistoryRepository>asDaggerProvider(browseHistoryDataRepositoryProvider));
  }

  public static GetJobBrowsedList_Factory create(
      Provider<BrowseHistoryRepository> browseHistoryDataRepositoryProvider) {
    return new GetJobBrowsedList_Factory(browseHistoryDataRepositoryProvider);
  }

  /**
   * Constructs the use case from a repository the caller already holds.
   */
  public static GetJobBrowsedList newInstance(BrowseHistoryRepository browseHistoryDataRepository) {
    return new GetJobBrowsedList(browseHistoryDataRepository);
  }
}
