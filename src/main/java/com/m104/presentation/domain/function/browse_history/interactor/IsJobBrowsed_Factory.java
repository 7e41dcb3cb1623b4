/*
 * Builds IsJobBrowsed use cases for Dagger from three providers: the browse-history repository,
 * the worker ThreadExecutor and the PostExecutionThread. Each get() asks every provider for a
 * value and hands the three to newInstance, which calls the constructor directly. The two create
 * overloads differ only in provider type. The javax.inject one wraps its arguments first, so the
 * fields always hold dagger.internal providers.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class IsJobBrowsed_Factory implements Factory<IsJobBrowsed> {
  /**
   * Held unresolved; the repository is fetched only when get() runs, not when the factory is
   * built.
   */
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public IsJobBrowsed_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public IsJobBrowsed get() {
    // Providers are queried in constructor-argument order on every call, so whether two
    // IsJobBrowsed objects share a repository or executor depends on how those providers are
    // scoped.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static IsJobBrowsed_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new IsJobBrowsed_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static IsJobBrowsed_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new IsJobBrowsed_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static IsJobBrowsed newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new IsJobBrowsed(repository, threadExecutor, postExecutionThread);
  }
}
