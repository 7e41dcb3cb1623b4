/*
 * Creates GetJobDetail use cases from a JobInfoRepository, a ThreadExecutor and a
 * PostExecutionThread, all obtained through providers captured at construction. The static create
 * overloads build the factory itself, and get() pulls current values from the providers and routes
 * them through newInstance. Sharing or reuse of the collaborators is decided by the providers, not
 * here.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetJobDetail_Factory implements Factory<GetJobDetail> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetJobDetail_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls repository, executor and post-execution providers in that order and returns a new
   * GetJobDetail each time.
   */
  @Override
  public GetJobDetail get() {
    return
        newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before storing it, so the
   * rest of the class only ever deals with the Dagger provider type.
   */
  public static GetJobDetail_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobDetail_Factory(Providers.<JobInfoRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Accepts Dagger providers and keeps them unchanged.
   */
  public static GetJobDetail_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetJobDetail_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path used by get(); callers holding resolved dependencies can skip the
   * providers.
   */
  public static GetJobDetail newInstance(JobInfoRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetJobDetail(repository, threadExecutor, postExecutionThread);
  }
}
