/*
 * Hands out Portfolio.Remove instances for dependency injection. It stores providers for the
 * repository, thread executor and post-execution thread and resolves all three on each get. It
 * passes them through newInstance to the @Inject constructor. Nothing built is cached, so callers
 * never share a Remove through it.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Portfolio_Remove_Factory implements Factory<Portfolio.Remove> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Portfolio_Remove_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Portfolio.Remove get() {
    // Pulls a value from each provider on every call and builds a new Remove from them.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, since the constructor expects
   * dagger.internal providers.
   */
  public static Portfolio_Remove_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_Remove_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Accepts dagger.internal providers and forwards them to the constructor directly.
   */
  public static Portfolio_Remove_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_Remove_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds a Remove through its constructor from already resolved dependencies, with no provider
   * lookup.
   */
  public static Portfolio.Remove newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Portfolio.Remove(repository, threadExecutor, postExecutionThread);
  }
}
