/*
 * Builds GetResumeAnalysisReport use cases for Dagger from three providers: a JobInfoRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor stores the providers once, and each
 * get() resolves all three and hands them to newInstance. Every get() therefore returns a new use
 * case object; reuse can only come from scoping in the component that holds this factory.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeAnalysisReport_Factory implements Factory<GetResumeAnalysisReport> {
  private final Provider<JobInfoRepository> jobInfoRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeAnalysisReport_Factory(
      Provider<JobInfoRepository> jobInfoRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.jobInfoRepositoryProvider = jobInfoRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers in the order the use case constructor takes them (repository, executor,
   * post-execution thread); any caching of those dependencies belongs to the providers themselves.
   */
  @Override
  public GetResumeAnalysisReport get() {
    return newInstance(
        jobInfoRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so the fields
   * can hold the dagger.internal type; otherwise it builds the same factory as the other overload.
   */
  public static GetResumeAnalysisReport_Factory create(
      javax.inject.Provider<JobInfoRepository> jobInfoRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeAnalysisReport_Factory(Providers.asDaggerProvider(jobInfoRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetResumeAnalysisReport_Factory create(
      Provider<JobInfoRepository> jobInfoRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeAnalysisReport_Factory(jobInfoRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from ready dependencies without touching any provider; the
   * arguments go to the constructor unchecked.
   */
  public static GetResumeAnalysisReport newInstance(JobInfoRepository jobInfoRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetResumeAnalysisReport(jobInfoRepository, threadExecutor, postExecutionThread);
  }
}
