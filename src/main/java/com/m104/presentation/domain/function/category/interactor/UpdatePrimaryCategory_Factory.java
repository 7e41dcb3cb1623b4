/*
 * Builds UpdatePrimaryCategory instances for Dagger. On each get(), it asks its three stored
 * providers for a category repository, a thread executor and a post-execution thread, then passes
 * them through newInstance into the use case's constructor. The two create overloads differ only
 * in the provider type they accept: the javax.inject overload first wraps each provider with
 * Providers.asDaggerProvider, and the Dagger overload stores its providers unchanged.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdatePrimaryCategory_Factory implements Factory<UpdatePrimaryCategory> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdatePrimaryCategory_Factory(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdatePrimaryCategory get() {
    // Every call asks each provider again and builds a fresh use case with new, so nothing is
    // cached here. Whether the dependencies are shared between use cases depends entirely on the
    // providers that were passed in.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UpdatePrimaryCategory_Factory create(
      javax.inject.Provider<CategoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdatePrimaryCategory_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdatePrimaryCategory_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdatePrimaryCategory_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The argument order here is repository, thread executor, post-execution thread, matching this
   * use case's constructor. The sibling factories in this package take the repository last, so
   * their argument lists are not interchangeable with this one.
   */
  public static UpdatePrimaryCategory newInstance(
      CategoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdatePrimaryCategory(repository, threadExecutor, postExecutionThread);
  }
}
