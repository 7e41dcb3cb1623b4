/*
 * Hands out GetRecommendHighReply use cases assembled from a JobInfoRepository, a ThreadExecutor
 * and a PostExecutionThread. Those three come from providers captured once in the constructor and
 * queried again on every get(). Creating the factory goes through one of two create overloads, and
 * creating the use case goes through newInstance.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRecommendHighReply_Factory implements Factory<GetRecommendHighReply> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendHighReply_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Pulls repository, thread executor and post-execution thread from their providers and returns a
   * brand-new GetRecommendHighReply each time; nothing is memoized here.
   */
  @Override
  public GetRecommendHighReply get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Turns each javax.inject provider into a Dagger provider via Providers.asDaggerProvider, so the
   * class holds one provider type regardless of the caller.
   */
  public static GetRecommendHighReply_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendHighReply_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Keeps the given Dagger providers without conversion.
   */
  public static GetRecommendHighReply_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendHighReply_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds GetRecommendHighReply straight from resolved arguments; this is the single construction
   * point that get() also relies on.
   */
  public static GetRecommendHighReply newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetRecommendHighReply(repository, threadExecutor, postExecutionThread);
  }
}
