/*
 * Creates GetRecommendedJobListForSavedJob use cases from a JobInfoRepository, a ThreadExecutor
 * and a PostExecutionThread supplied through providers. The providers are set once by the
 * constructor, normally reached through one of the static create overloads. Each get() resolves
 * all three again and calls newInstance, so the factory builds a new use case per request. Any
 * sharing of the repository or executors comes from how the providers themselves are scoped.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRecommendedJobListForSavedJob_Factory
    implements Factory<GetRecommendedJobListForSavedJob> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendedJobListForSavedJob_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers in the order the use-case constructor lists its parameters, then
   * constructs a fresh instance.
   */
  @Override
  public GetRecommendedJobListForSavedJob get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the stored fields always
   * have the Dagger provider type.
   */
  public static GetRecommendedJobListForSavedJob_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendedJobListForSavedJob_Factory(
        Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider),
        Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider),
        Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Accepts Dagger providers and passes them through unchanged.
   */
  public static GetRecommendedJobListForSavedJob_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendedJobListForSavedJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction with caller-supplied dependencies, identical to what get() does after
   * resolving its providers.
   */
  public static GetRecommendedJobListForSavedJob newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetRecommendedJobListForSavedJob(repository, threadExecutor, postExecutionThread);
  }
}
