/*
 * Produces UnsaveJobUseCase objects for dependency injection. It holds providers for the
 * repository and the two executors, and on every get it pulls one value from each and constructs a
 * new use case via newInstance. The create overloads let callers pass either javax.inject
 * providers, which get wrapped, or Dagger providers, which are stored directly.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnsaveJobUseCase_Factory implements Factory<UnsaveJobUseCase> {
  /**
   * The providers are only stored here; none is queried until get is called.
   */
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnsaveJobUseCase_Factory(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnsaveJobUseCase get() {
    // There is no caching, so repeated calls construct separate UnsaveJobUseCase objects from
    // whatever each provider returns at that moment.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so the fields always hold
   * Dagger's Provider type.
   */
  public static UnsaveJobUseCase_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnsaveJobUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Uses Dagger providers unchanged.
   */
  public static UnsaveJobUseCase_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnsaveJobUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from supplied values, with argument order repository, thread executor,
   * post-execution thread.
   */
  public static UnsaveJobUseCase newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UnsaveJobUseCase(repository, threadExecutor, postExecutionThread);
  }
}
