/*
 * Delivers GetMasterResume use cases to the injection graph. Three providers, for the repository,
 * the thread executor and the post-execution thread, are fixed at construction. get() resolves
 * each and forwards them to newInstance, which constructs the use case. The javax.inject create
 * overload wraps its arguments with Providers.asDaggerProvider. The dagger.internal overload
 * stores them as passed. Because the factory holds no result, every get() call constructs a fresh
 * GetMasterResume.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMasterResume_Factory implements Factory<GetMasterResume> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMasterResume_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMasterResume get() {
    // Resolution happens on each call. Two results share the same repository only if its provider
    // hands back the same object.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetMasterResume_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts standard providers into the dagger.internal form that the fields and constructor
    // use.
    return new GetMasterResume_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetMasterResume_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMasterResume_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /** Proxies {@link GetMasterResume#GetMasterResume} */
  public static GetMasterResume newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Parameter order mirrors the GetMasterResume constructor. get() supplies values in exactly
    // this order, so both must change together.
    return new GetMasterResume(repository, threadExecutor, postExecutionThread);
  }
}
