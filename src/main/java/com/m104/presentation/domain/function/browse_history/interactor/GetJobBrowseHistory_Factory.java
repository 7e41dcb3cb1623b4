/*
 * Gives Dagger a way to build GetJobBrowseHistory from a BrowseHistoryRepository, a ThreadExecutor
 * and a PostExecutionThread. It keeps one provider per dependency. On each get(), it takes a value
 * from every provider and passes the values to newInstance. newInstance can reach the
 * package-private GetJobBrowseHistory constructor because both classes share a package. The
 * javax.inject create overload wraps its providers with Providers.asDaggerProvider, and the Dagger
 * overload stores them directly.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetJobBrowseHistory_Factory implements Factory<GetJobBrowseHistory> {
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetJobBrowseHistory_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Fresh instance per call; no instance is cached here.
   */
  @Override
  public GetJobBrowseHistory get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider before it is stored, so the fields always hold Dagger
   * providers.
   */
  public static GetJobBrowseHistory_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobBrowseHistory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetJobBrowseHistory_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobBrowseHistory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the package-private constructor directly, which works only because this factory lives in
   * the same package.
   */
  public static GetJobBrowseHistory newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetJobBrowseHistory(repository, threadExecutor, postExecutionThread);
  }
}
