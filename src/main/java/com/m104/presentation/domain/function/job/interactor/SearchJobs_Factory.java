/*
 * Hands out SearchJobs use cases for Dagger, each built from a JobInfoRepository, a ThreadExecutor
 * and a PostExecutionThread taken from three providers. The providers are fixed at construction;
 * get() asks each one for a value and delegates to newInstance. Because nothing is cached in this
 * class, each get() yields a separate SearchJobs unless the enclosing component scopes it.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchJobs_Factory implements Factory<SearchJobs> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchJobs_Factory(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves repository, executor and post-execution thread in that order on every call, so each
   * call may see fresh dependencies if the providers are unscoped.
   */
  @Override
  public SearchJobs get() {
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider to fit the
   * dagger.internal.Provider fields; the result matches the other create overload.
   */
  public static SearchJobs_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchJobs_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static SearchJobs_Factory create(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchJobs_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs SearchJobs directly from already resolved dependencies, passing them through in
   * constructor order.
   */
  public static SearchJobs newInstance(JobInfoRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SearchJobs(repository, threadExecutor, postExecutionThread);
  }
}
