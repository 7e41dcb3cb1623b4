/*
 * Builds FollowJob instances for dependency injection from three providers of its constructor
 * arguments. The factory keeps the providers rather than their values, so every get asks each
 * provider again and constructs a fresh FollowJob. Whether the repository or the executors are
 * shared depends on those providers. The static create overloads wrap providers into a factory,
 * and newInstance builds a FollowJob directly.
 */
package com.m104.presentation.domain.function.follow.interactor;

import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FollowJob_Factory implements Factory<FollowJob> {
  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FollowJob_Factory(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Providers are read in constructor order (repository, thread executor, then post-execution
   * thread), matching the FollowJob parameters.
   */
  @Override
  public FollowJob get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * stored fields keep a single provider type.
   */
  public static FollowJob_Factory create(
      javax.inject.Provider<FollowRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FollowJob_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static FollowJob_Factory create(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FollowJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely, for cases where the three dependencies are already at hand.
   */
  public static FollowJob newInstance(
      FollowRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new FollowJob(repository, threadExecutor, postExecutionThread);
  }
}
