/*
 * Supplies ChangeEduOrder instances to the injection graph. The constructor keeps three providers,
 * and every get() asks each of them for a ResumeRepository, ThreadExecutor and PostExecutionThread
 * and passes the three to newInstance. The two create overloads differ only in the provider type
 * they accept. The javax.inject variant wraps its arguments with Providers.asDaggerProvider, so
 * both overloads end up calling the same constructor.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no state besides the three providers, so one factory can serve any number of get() calls.
 */
public final class ChangeEduOrder_Factory implements Factory<ChangeEduOrder> {
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeEduOrder_Factory(Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeEduOrder get() {
    // Queries each provider on every call. Whether the repository and executors are shared between
    // instances therefore depends on how those providers are scoped, not on this factory.
    return newInstance(
        resumeRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ChangeEduOrder_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts plain javax.inject providers to the dagger.internal.Provider type that the fields and
    // constructor require.
    return new ChangeEduOrder_Factory(
        Providers.asDaggerProvider(resumeRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeEduOrder_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeEduOrder_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static entry point that builds the use case from ready dependencies, without going through any
   * provider.
   */
  public static ChangeEduOrder newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeEduOrder(resumeRepository, threadExecutor, postExecutionThread);
  }
}
