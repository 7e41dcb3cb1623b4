/*
 * Produces GetSimpleJobInfo instances from stored providers of its repository, thread executor and
 * post-execution thread. get() resolves all three providers and forwards the values to
 * newInstance, which calls the package-private GetSimpleJobInfo constructor; that call works
 * because both classes share a package. The two create overloads accept javax.inject or Dagger
 * providers and end in the same constructor.
 */
package com.m104.presentation.feature.video_call.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.video_call.domain.repository.VideoCallRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only the three providers, set once in the constructor and final afterwards.
 */
public final class GetSimpleJobInfo_Factory implements Factory<GetSimpleJobInfo> {
  private final Provider<VideoCallRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSimpleJobInfo_Factory(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call resolves the providers again and returns a new GetSimpleJobInfo.
   */
  @Override
  public GetSimpleJobInfo get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider to match the field types.
   */
  public static GetSimpleJobInfo_Factory create(
      javax.inject.Provider<VideoCallRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSimpleJobInfo_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSimpleJobInfo_Factory create(Provider<VideoCallRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSimpleJobInfo_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely.
   */
  public static GetSimpleJobInfo newInstance(VideoCallRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSimpleJobInfo(repository, threadExecutor, postExecutionThread);
  }
}
