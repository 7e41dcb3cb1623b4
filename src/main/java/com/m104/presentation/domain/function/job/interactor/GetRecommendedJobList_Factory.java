/*
 * Supplies GetRecommendedJobList use cases by pulling a JobInfoRepository, a ThreadExecutor and a
 * PostExecutionThread from providers held since construction and passing them to the
 * GetRecommendedJobList constructor. No use case is cached between calls. Whether each call sees
 * the same repository and executors depends entirely on the providers handed to create or to the
 * constructor.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRecommendedJobList_Factory implements Factory<GetRecommendedJobList> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendedJobList_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Asks each provider for its current value and builds a new GetRecommendedJobList from them on
   * every invocation.
   */
  @Override
  public GetRecommendedJobList get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers through Providers.asDaggerProvider, so both create overloads
   * leave the factory holding Dagger providers.
   */
  public static GetRecommendedJobList_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendedJobList_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Wraps nothing; the given Dagger providers are stored directly.
   */
  public static GetRecommendedJobList_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendedJobList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Plain construction from resolved dependencies, shared with get() as the only place a
   * GetRecommendedJobList is created here.
   */
  public static GetRecommendedJobList newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetRecommendedJobList(repository, threadExecutor, postExecutionThread);
  }
}
