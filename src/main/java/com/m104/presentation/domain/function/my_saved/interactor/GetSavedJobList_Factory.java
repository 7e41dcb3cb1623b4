/*
 * Produces GetSavedJobList instances for Dagger, backed by providers of a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor stores the providers. Each get() call
 * asks every provider for a value and passes the three to newInstance, which runs the use case
 * constructor. The create overloads accept either javax.inject or Dagger providers, and the former
 * are wrapped before use.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSavedJobList_Factory implements Factory<GetSavedJobList> {
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSavedJobList_Factory(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSavedJobList get() {
    // Builds a new use case every time it is called. Reuse of the underlying repository or
    // executors depends only on the providers.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSavedJobList_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts the javax.inject providers to Dagger's Provider type so the single constructor can
    // store them.
    return new GetSavedJobList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSavedJobList_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSavedJobList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the use case from already resolved dependencies. get() calls it too.
   */
  public static GetSavedJobList newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetSavedJobList(repository, threadExecutor, postExecutionThread);
  }
}
