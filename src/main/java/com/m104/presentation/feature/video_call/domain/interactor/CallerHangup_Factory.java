/*
 * A Dagger Factory for CallerHangup that holds providers for the repository, the thread executor
 * and the post-execution thread. Each get() reads all three providers and hands the values to
 * newInstance, which calls the package-private CallerHangup constructor, so every get() returns a
 * new use case. The two create overloads differ only in provider type; the javax.inject one adapts
 * each provider with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CallerHangup_Factory implements Factory<CallerHangup> {
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CallerHangup_Factory(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CallerHangup get() {
    // Values are passed as repository, thread executor, then post-execution thread, the order the
    // CallerHangup constructor takes.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static CallerHangup_Factory create(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CallerHangup_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Wraps the standard javax.inject providers so they fit the fields, which hold Dagger providers.
   */
  public static CallerHangup_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CallerHangup_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Builds a CallerHangup directly from ready values, without any providers.
   */
  public static CallerHangup newInstance(
      VideoCallRepository videoCallRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CallerHangup(videoCallRepository, threadExecutor, postExecutionThread);
  }
}
