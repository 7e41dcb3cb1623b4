/*
 * Dagger factory for GetRecommendCategoryByWord: holds one provider per constructor argument and, on each get(),
 * builds a new GetRecommendCategoryByWord from their current values through newInstance.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates GetRecommendCategoryByWord from providers of the ThreadExecutor, PostExecutionThread and
 * CategoryRepository, in that order, which is this constructor's order and differs from
 * GetApiConfiguration_Factory, where the repository comes first.
 */
public final class GetRecommendCategoryByWord_Factory implements Factory<GetRecommendCategoryByWord> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  /**
   * Only stores the three providers; nothing is resolved until get() runs.
   */
  public GetRecommendCategoryByWord_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetRecommendCategoryByWord get() {
    // Each call pulls a fresh value from each of the three providers and builds a new use case, so
    // this factory shares no instance between get() calls.
    return newInstance(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetRecommendCategoryByWord_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<CategoryRepository> repositoryProvider) {
    // Accepts javax.inject providers and adapts each through Providers.asDaggerProvider; the
    // overload below takes dagger providers and skips the wrapping.
    return new GetRecommendCategoryByWord_Factory(Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static GetRecommendCategoryByWord_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new GetRecommendCategoryByWord_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Plain constructor call with ready dependencies, bypassing the providers; get() also ends here,
   * so both paths build the object the same way.
   */
  public static GetRecommendCategoryByWord newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CategoryRepository repository) {
    return new GetRecommendCategoryByWord(threadExecutor, postExecutionThread, repository);
  }
}
