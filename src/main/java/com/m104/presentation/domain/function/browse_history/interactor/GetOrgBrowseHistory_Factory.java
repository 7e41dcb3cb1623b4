/*
 * Builds GetOrgBrowseHistory instances for Dagger from providers of a BrowseHistoryRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor stores the three providers. get()
 * draws one value from each and hands them, in order, to newInstance. Because the use case
 * constructor is package-private, newInstance works only from inside this package. The two create
 * overloads accept either javax.inject providers, which are wrapped with
 * Providers.asDaggerProvider, or Dagger providers, which are kept as given.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetOrgBrowseHistory_Factory implements Factory<GetOrgBrowseHistory> {
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetOrgBrowseHistory_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call constructs a new use case; nothing is reused between calls.
   */
  @Override
  public GetOrgBrowseHistory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider so that the stored fields are Dagger providers.
   */
  public static GetOrgBrowseHistory_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetOrgBrowseHistory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetOrgBrowseHistory_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetOrgBrowseHistory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Reaches the package-private constructor directly; get() delegates here.
   */
  public static GetOrgBrowseHistory newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetOrgBrowseHistory(repository, threadExecutor, postExecutionThread);
  }
}
