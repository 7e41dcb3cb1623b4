/*
 * Supplies ResumeRecommendUseCase.Add instances for Dagger. On every get it resolves a repository,
 * a thread executor and a post-execution thread from its providers and builds a new Add from them
 * via newInstance. Providers come either straight into the constructor or through the two create
 * overloads.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeRecommendUseCase_Add_Factory implements Factory<ResumeRecommendUseCase.Add> {
  /**
   * Stored unresolved; resolution is deferred to get.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeRecommendUseCase_Add_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeRecommendUseCase.Add get() {
    // Each call asks every provider again and builds a new Add, so callers never receive a shared
    // instance from this factory.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so this overload and the
   * dagger-typed one end up with identical factories.
   */
  public static ResumeRecommendUseCase_Add_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeRecommendUseCase_Add_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeRecommendUseCase_Add_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeRecommendUseCase_Add_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Used by get as the only construction path. Argument order mirrors the Add constructor:
   * repository, executor, post-execution thread.
   */
  public static ResumeRecommendUseCase.Add newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeRecommendUseCase.Add(repository, threadExecutor, postExecutionThread);
  }
}
