/*
 * Supplies ReceiverHangup use cases by resolving a repository, a thread executor and a
 * post-execution thread from stored providers each time get() is called. newInstance does the
 * construction and can reach ReceiverHangup's package-private constructor because both classes
 * share a package. Two create overloads build the factory from javax.inject or Dagger providers.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReceiverHangup_Factory implements Factory<ReceiverHangup> {
  /**
   * The three providers are final and are queried only inside get(), never at construction.
   */
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReceiverHangup_Factory(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a separate ReceiverHangup per call; nothing is cached between calls.
   */
  @Override
  public ReceiverHangup get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts the javax.inject providers with Providers.asDaggerProvider, then uses the same
   * constructor as the other overload.
   */
  public static ReceiverHangup_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReceiverHangup_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ReceiverHangup_Factory create(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReceiverHangup_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes dependencies that are already resolved.
   */
  public static ReceiverHangup newInstance(VideoCallRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ReceiverHangup(repository, threadExecutor, postExecutionThread);
  }
}
