/*
 * Supplies SubscribeCompanyUseCase instances for dependency injection from three providers:
 * repository, thread executor and post-execution thread. get pulls one value from each provider on
 * every call and hands them to newInstance, so every call yields a new use case. The two create
 * overloads differ only in whether javax.inject providers must first be adapted to Dagger's own
 * Provider type.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubscribeCompanyUseCase_Factory implements Factory<SubscribeCompanyUseCase> {
  /**
   * Each provider is read lazily, only when get runs, not when the factory is built.
   */
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SubscribeCompanyUseCase_Factory(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SubscribeCompanyUseCase get() {
    // Values are fetched in the constructor's argument order. newInstance never caches, so two get
    // calls return two distinct objects even if the providers return the same dependencies.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Takes javax.inject providers and wraps each with Providers.asDaggerProvider, so the stored
   * fields always have the dagger.internal type.
   */
  public static SubscribeCompanyUseCase_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubscribeCompanyUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes providers already of Dagger's type and stores them without wrapping.
   */
  public static SubscribeCompanyUseCase_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubscribeCompanyUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds straight from ready values and bypasses every provider, which is useful where the
   * dependencies are already at hand.
   */
  public static SubscribeCompanyUseCase newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new SubscribeCompanyUseCase(repository, threadExecutor, postExecutionThread);
  }
}
