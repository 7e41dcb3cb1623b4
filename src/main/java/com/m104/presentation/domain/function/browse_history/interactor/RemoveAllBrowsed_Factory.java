/*
 * Supplies RemoveAllBrowsed to the Dagger graph by holding providers for its repository and
 * executors and resolving them on each get() call. newInstance is the one place the constructor is
 * called, so get() and any caller with ready-made dependencies build it the same way. The create
 * overload taking javax.inject providers converts them with Providers.asDaggerProvider; the other
 * passes them through.
 */
package com.m104.presentation.domain.function.browse_history.interactor;

import com.m104.presentation.domain.function.browse_history.repository.BrowseHistoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveAllBrowsed_Factory implements Factory<RemoveAllBrowsed> {
  /**
   * Only read inside get(); none of the three providers is called while the factory is constructed
   * or created.
   */
  private final Provider<BrowseHistoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RemoveAllBrowsed_Factory(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RemoveAllBrowsed get() {
    // Each call resolves all three providers again, so the scoping of those providers decides
    // whether instances are shared between use cases.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RemoveAllBrowsed_Factory create(
      javax.inject.Provider<BrowseHistoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RemoveAllBrowsed_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Used when the caller already holds dagger.internal providers, so no wrapping is needed.
   */
  public static RemoveAllBrowsed_Factory create(
      Provider<BrowseHistoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RemoveAllBrowsed_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static RemoveAllBrowsed newInstance(
      BrowseHistoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RemoveAllBrowsed(repository, threadExecutor, postExecutionThread);
  }
}
