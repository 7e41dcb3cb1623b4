/*
 * Creates GetCallHistoryThread use cases by resolving a VideoCallRepository, a ThreadExecutor and
 * a PostExecutionThread from providers handed in at construction. Control goes from get() into
 * newInstance, which calls the constructor with the resolved values in that fixed order. The
 * factory holds no other state, so one instance can serve any number of get() calls.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCallHistoryThread_Factory implements Factory<GetCallHistoryThread> {
  /**
   * Must not be null, because get() calls get() on all three providers without checks.
   */
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCallHistoryThread_Factory(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Nothing is cached, so repeated calls produce separate GetCallHistoryThread objects.
   */
  @Override
  public GetCallHistoryThread get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This javax.inject overload converts its arguments with Providers.asDaggerProvider, while the
   * Dagger overload below stores them as passed.
   */
  public static GetCallHistoryThread_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCallHistoryThread_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCallHistoryThread_Factory create(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCallHistoryThread_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Can be used directly when the dependencies are already at hand.
   */
  public static GetCallHistoryThread newInstance(VideoCallRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCallHistoryThread(repository, threadExecutor, postExecutionThread);
  }
}
