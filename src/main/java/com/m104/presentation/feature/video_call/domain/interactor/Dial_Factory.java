/*
 * Builds Dial use cases for dependency injection by taking a VideoCallRepository, a ThreadExecutor
 * and a PostExecutionThread from three stored providers and passing them to the Dial constructor.
 * The static create overloads build the factory from either kind of provider. newInstance lets
 * code that already holds the three dependencies build a Dial directly.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Dial_Factory implements Factory<Dial> {
  /**
   * The providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Dial_Factory(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves all three providers again on every call, in repository, executor, post-thread order,
   * and always returns a new Dial.
   */
  @Override
  public Dial get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so it fits the constructor;
   * otherwise it behaves like the overload below.
   */
  public static Dial_Factory create(javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Dial_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Dial_Factory create(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Dial_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Dial newInstance(VideoCallRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Dial(repository, threadExecutor, postExecutionThread);
  }
}
