/*
 * Supplies GetCallHistoryThreadDetail instances on demand. Providers for the repository, thread
 * executor and post-execution thread are stored at construction and are asked for their values
 * only when get() runs. Callers pick one of the two create overloads depending on whether they
 * hold javax.inject or Dagger providers. newInstance is the one place where the use case
 * constructor is called, so a change to that constructor's parameters only needs to be matched
 * there.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCallHistoryThreadDetail_Factory implements Factory<GetCallHistoryThreadDetail> {
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCallHistoryThreadDetail_Factory(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call builds a new GetCallHistoryThreadDetail; whether the repository or executors are
   * shared depends on what the providers return.
   */
  @Override
  public GetCallHistoryThreadDetail get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each argument with Providers.asDaggerProvider before storing it.
   */
  public static GetCallHistoryThreadDetail_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCallHistoryThreadDetail_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCallHistoryThreadDetail_Factory create(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCallHistoryThreadDetail_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so it can be used without a factory instance.
   */
  public static GetCallHistoryThreadDetail newInstance(VideoCallRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCallHistoryThreadDetail(repository, threadExecutor, postExecutionThread);
  }
}
