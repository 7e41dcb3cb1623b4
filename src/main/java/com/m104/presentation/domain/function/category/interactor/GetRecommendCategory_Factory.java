/*
 * Dagger factory for GetRecommendCategory: holds one provider per constructor argument and, on each get(),
 * builds a new GetRecommendCategory from their current values through newInstance.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates GetRecommendCategory from providers of ThreadExecutor, PostExecutionThread and
 * CategoryRepository; the fields and every method keep this order, which matches the constructor
 * that newInstance calls.
 */
public final class GetRecommendCategory_Factory implements Factory<GetRecommendCategory> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  /**
   * Stores the providers without calling them, so building the factory resolves no dependency; a
   * null provider would only fail later, inside get().
   */
  public GetRecommendCategory_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecommendCategory get() {
    // Resolves all three providers anew on every get() and always returns a newly constructed
    // GetRecommendCategory; any sharing of the repository or executors depends on what the
    // providers themselves return.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetRecommendCategory_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<CategoryRepository> repositoryProvider) {
    // Overload for javax.inject providers: each is wrapped by Providers.asDaggerProvider so that
    // the stored fields keep one type.
    return new GetRecommendCategory_Factory(Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetRecommendCategory_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new GetRecommendCategory_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds directly from ready instances; get() delegates here, so this is the one place in the
   * factory where the constructor is called.
   */
  public static GetRecommendCategory newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CategoryRepository repository) {
    return new GetRecommendCategory(threadExecutor, postExecutionThread, repository);
  }
}
