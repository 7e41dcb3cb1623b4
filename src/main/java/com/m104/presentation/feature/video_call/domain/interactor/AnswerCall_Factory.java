/*
 * A Dagger Factory for AnswerCall that holds providers for the repository, the thread executor and
 * the post-execution thread. get() takes one value from each provider on every call and passes
 * them to newInstance, which invokes the package-private AnswerCall constructor, so each get()
 * yields a new AnswerCall. The create overloads differ only in provider type; the javax.inject
 * variant wraps each provider with Providers.asDaggerProvider before storing it.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AnswerCall_Factory implements Factory<AnswerCall> {
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AnswerCall_Factory(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AnswerCall get() {
    // The repository comes first, then the thread executor, then the post-execution thread,
    // matching the AnswerCall constructor.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AnswerCall_Factory create(
      Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AnswerCall_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets code holding javax.inject providers build this factory; the wrapped providers are stored
   * in the same fields as Dagger ones.
   */
  public static AnswerCall_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AnswerCall_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Builds an AnswerCall straight from values, without going through the providers.
   */
  public static AnswerCall newInstance(
      VideoCallRepository videoCallRepository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AnswerCall(videoCallRepository, threadExecutor, postExecutionThread);
  }
}
