/*
 * Produces UnFollowJob objects on demand for dependency injection. The providers for the follow
 * repository, thread executor and post-execution thread are final fields set once in the
 * constructor. They are read on every get, which passes their values through newInstance to the
 * UnFollowJob constructor. No instance is cached here, so two get calls give two distinct
 * UnFollowJob objects.
 */
package com.m104.presentation.domain.function.follow.interactor;

import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnFollowJob_Factory implements Factory<UnFollowJob> {
  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnFollowJob_Factory(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Delegates to newInstance, so direct construction and provider-based construction share one
   * code path.
   */
  @Override
  public UnFollowJob get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapter overload for javax.inject providers, which wraps each one with
   * Providers.asDaggerProvider before storing it.
   */
  public static UnFollowJob_Factory create(
      javax.inject.Provider<FollowRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnFollowJob_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Builds the same factory from dagger providers, which need no wrapping.
   */
  public static UnFollowJob_Factory create(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnFollowJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UnFollowJob newInstance(
      FollowRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UnFollowJob(repository, threadExecutor, postExecutionThread);
  }
}
