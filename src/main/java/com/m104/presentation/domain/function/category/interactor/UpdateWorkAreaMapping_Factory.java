/*
 * Lets Dagger obtain UpdateWorkAreaMapping instances. Each get() reads a thread executor, a
 * post-execution thread and a category repository from the stored providers and passes them to
 * newInstance. newInstance calls the @Inject constructor of UpdateWorkAreaMapping in the same
 * order. Of the two create overloads, the javax.inject one adapts its providers with
 * Providers.asDaggerProvider, while the Dagger one keeps them as given.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateWorkAreaMapping_Factory implements Factory<UpdateWorkAreaMapping> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  public UpdateWorkAreaMapping_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateWorkAreaMapping get() {
    // No instance is kept between calls. Each get() resolves all three providers anew and returns
    // a new use case object.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static UpdateWorkAreaMapping_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<CategoryRepository> repositoryProvider) {
    return new UpdateWorkAreaMapping_Factory(
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateWorkAreaMapping_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new UpdateWorkAreaMapping_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * If the parameter list of UpdateWorkAreaMapping's constructor changes, this method, get() and
   * both create overloads must change together, because all of them follow the same executor,
   * post-execution thread, repository order.
   */
  public static UpdateWorkAreaMapping newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CategoryRepository repository) {
    return new UpdateWorkAreaMapping(threadExecutor, postExecutionThread, repository);
  }
}
