/*
 * Supplies UpdateRecommendCategory objects to Dagger by pulling a thread executor, a
 * post-execution thread and a category repository from its providers and handing them, in that
 * order, to newInstance. Callers holding javax.inject providers use the first create overload,
 * which converts each provider with Providers.asDaggerProvider. Callers that already hold Dagger
 * providers use the second overload, which keeps them as they are. Nothing is stored beyond the
 * three providers.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateRecommendCategory_Factory implements Factory<UpdateRecommendCategory> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  public UpdateRecommendCategory_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateRecommendCategory get() {
    // The providers are queried in field order on every call, and newInstance always constructs
    // with new, so two get() calls yield two separate use cases.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  /**
   * Both create overloads share a name and take three arguments. Java overload resolution picks
   * between them by the declared Provider type of the arguments.
   */
  public static UpdateRecommendCategory_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<CategoryRepository> repositoryProvider) {
    return new UpdateRecommendCategory_Factory(
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateRecommendCategory_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new UpdateRecommendCategory_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static UpdateRecommendCategory newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CategoryRepository repository) {
    return new UpdateRecommendCategory(threadExecutor, postExecutionThread, repository);
  }
}
