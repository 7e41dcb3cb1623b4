/*
 * Supplies AddJobBrowseHistory objects to Dagger, wiring a BrowseHistoryRepository, a
 * ThreadExecutor and a PostExecutionThread into the constructor. The three providers are kept in
 * final fields. Every get() reads each provider once and forwards the values, in constructor
 * order, to newInstance. The first create overload wraps javax.inject providers with
 * Providers.asDaggerProvider, while the second accepts Dagger providers as they are; both end in
 * the public constructor.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddJobBrowseHistory_Factory implements Factory<AddJobBrowseHistory> {
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddJobBrowseHistory_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * No caching happens here, so each call returns a new use case with freshly provided
   * dependencies.
   */
  @Override
  public AddJobBrowseHistory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers; each one is adapted before it is stored.
   */
  public static AddJobBrowseHistory_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddJobBrowseHistory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static AddJobBrowseHistory_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddJobBrowseHistory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly, without providers; this is the method get() delegates to.
   */
  public static AddJobBrowseHistory newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddJobBrowseHistory(repository, threadExecutor, postExecutionThread);
  }
}
