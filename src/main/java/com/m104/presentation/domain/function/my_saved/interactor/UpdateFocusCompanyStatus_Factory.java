/*
 * Creates UpdateFocusCompanyStatus objects for dependency injection from providers of a
 * MySavedRepository, a ThreadExecutor and a PostExecutionThread. get draws one value from each
 * provider per call and passes them to newInstance, so every call builds a new object. The create
 * overloads build the factory from javax.inject providers, adapted first, or from Dagger providers
 * directly.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateFocusCompanyStatus_Factory implements Factory<UpdateFocusCompanyStatus> {
  /**
   * Each provider is stored once and read only when get runs.
   */
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateFocusCompanyStatus_Factory(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateFocusCompanyStatus get() {
    // No instance is kept between calls, so each get constructs a fresh UpdateFocusCompanyStatus
    // from the providers' current values.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static UpdateFocusCompanyStatus_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateFocusCompanyStatus_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Keeps the given Dagger providers unchanged.
   */
  public static UpdateFocusCompanyStatus_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateFocusCompanyStatus_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from values already in hand, skipping the providers. The arguments go in
   * the order repository, thread executor, post-execution thread.
   */
  public static UpdateFocusCompanyStatus newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateFocusCompanyStatus(repository, threadExecutor, postExecutionThread);
  }
}
