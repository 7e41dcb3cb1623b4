/*
 * A Dagger Factory for DeleteCallHistoryThread that holds providers for the repository, the thread
 * executor and the post-execution thread. On each get() it reads all three providers and passes
 * the values to newInstance, which calls the DeleteCallHistoryThread constructor, so every get()
 * returns a new instance. The create overloads differ only in the provider type they accept;
 * javax.inject providers are adapted with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteCallHistoryThread_Factory implements Factory<DeleteCallHistoryThread> {
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteCallHistoryThread_Factory(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteCallHistoryThread get() {
    // Arguments follow the DeleteCallHistoryThread constructor order: repository, thread executor,
    // post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static DeleteCallHistoryThread_Factory create(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteCallHistoryThread_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Accepts javax.inject providers and wraps each one, so the stored fields always hold Dagger
   * providers.
   */
  public static DeleteCallHistoryThread_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteCallHistoryThread_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Creates a DeleteCallHistoryThread from values already in hand, without going through the
   * providers.
   */
  public static DeleteCallHistoryThread newInstance(
      VideoCallRepository videoCallRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new DeleteCallHistoryThread(videoCallRepository, threadExecutor, postExecutionThread);
  }
}
