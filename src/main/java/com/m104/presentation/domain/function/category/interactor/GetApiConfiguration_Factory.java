/*
 * Dagger factory for GetApiConfiguration: holds one provider per constructor argument and, on each get(),
 * builds a new GetApiConfiguration from their current values through newInstance.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates GetApiConfiguration from three providers, for the CategoryRepository, the ThreadExecutor
 * and the PostExecutionThread; none is called until get(), so the factory can exist before its
 * dependencies can be built.
 */
public final class GetApiConfiguration_Factory implements Factory<GetApiConfiguration> {
  private final Provider<CategoryRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetApiConfiguration_Factory(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetApiConfiguration get() {
    // Each get() calls all three providers once, in repository, executor, post-execution-thread
    // order, and passes the results in the constructor's own parameter order; the result is always
    // a new object.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetApiConfiguration_Factory create(
      javax.inject.Provider<CategoryRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This overload takes javax.inject providers and wraps each one with
    // Providers.asDaggerProvider before storing it; the other create stores dagger providers as
    // given.
    return new GetApiConfiguration_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetApiConfiguration_Factory create(
      Provider<CategoryRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetApiConfiguration_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs from ready instances with no providers involved; get() routes through it, so both
   * build paths make the object the same way.
   */
  public static GetApiConfiguration newInstance(
      CategoryRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetApiConfiguration(repository, threadExecutor, postExecutionThread);
  }
}
