/*
 * Dagger factory that builds GetHasVideoCall from three providers: the repository, the thread
 * executor and the post-execution thread. get() asks each provider for a value on every call and
 * passes them to newInstance, which calls the injected constructor in the same argument order. The
 * two create overloads accept either javax.inject providers, which are first wrapped with
 * Providers.asDaggerProvider, or dagger.internal providers, which are stored as given.
 */
package com.m104.presentation.domain.function.video_call.interactor;

import com.m104.presentation.domain.function.video_call.repository.VoIPRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetHasVideoCall_Factory implements Factory<GetHasVideoCall> {
  private final Provider<VoIPRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetHasVideoCall_Factory(Provider<VoIPRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetHasVideoCall get() {
    // Nothing is cached here: each call builds a new use case, so any scoping has to come from the
    // providers supplied.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * In this file the plain name Provider means dagger's own type, so the fully qualified
   * javax.inject.Provider is what tells this overload apart from the next one.
   */
  public static GetHasVideoCall_Factory create(javax.inject.Provider<VoIPRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetHasVideoCall_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetHasVideoCall_Factory create(Provider<VoIPRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetHasVideoCall_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static entry point that builds the use case straight from already resolved dependencies,
   * bypassing the providers.
   */
  public static GetHasVideoCall newInstance(VoIPRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetHasVideoCall(repository, threadExecutor, postExecutionThread);
  }
}
