/*
 * Creates GetAiResumeConvertedStatus objects from three stored providers: the c_profile
 * ResumeRepository, a ThreadExecutor and a PostExecutionThread. The factory is first built through
 * create, and values are fetched only on demand. Each get() pulls one value from every provider
 * and passes them to newInstance, which calls the GetAiResumeConvertedStatus constructor, so no
 * instance is cached or reused here.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetAiResumeConvertedStatus_Factory implements Factory<GetAiResumeConvertedStatus> {
  /**
   * The three providers stay unresolved until get() is called, so building the factory fetches
   * nothing.
   */
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetAiResumeConvertedStatus_Factory(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetAiResumeConvertedStatus get() {
    return newInstance(resumeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetAiResumeConvertedStatus_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This javax.inject overload adapts each provider through Providers.asDaggerProvider. The
    // other create overload stores dagger.internal providers as they are.
    return new GetAiResumeConvertedStatus_Factory(Providers.asDaggerProvider(resumeRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetAiResumeConvertedStatus_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetAiResumeConvertedStatus_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path for callers that already have the three dependencies and need no providers.
   */
  public static GetAiResumeConvertedStatus newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetAiResumeConvertedStatus(resumeRepository, threadExecutor, postExecutionThread);
  }
}
