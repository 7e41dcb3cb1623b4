/*
 * Supplies GetSimilarJob use cases to Dagger by resolving a JobInfoRepository, a ThreadExecutor
 * and a PostExecutionThread from stored providers. get() resolves all three on every call and
 * forwards them to newInstance, so callers get a fresh GetSimilarJob each time unless a component
 * scope caches the result. The two create overloads differ only in the provider type they accept.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSimilarJob_Factory implements Factory<GetSimilarJob> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSimilarJob_Factory(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Looks up the three providers on each call, in constructor-argument order; no value is kept
   * between calls here.
   */
  @Override
  public GetSimilarJob get() {
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers into dagger.internal.Provider with Providers.asDaggerProvider,
   * because the fields only hold the dagger.internal type.
   */
  public static GetSimilarJob_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSimilarJob_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSimilarJob_Factory create(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSimilarJob_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path that skips providers entirely and passes the three dependencies straight to the
   * GetSimilarJob constructor in the same order.
   */
  public static GetSimilarJob newInstance(JobInfoRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSimilarJob(repository, threadExecutor, postExecutionThread);
  }
}
