/*
 * Produces UpdateResumeVersion use cases for Dagger from three providers: thread executor,
 * post-execution thread and category repository. The constructor only stores the providers.
 * Nothing is resolved until get(), which fetches one value from each provider and forwards them to
 * newInstance. The create overloads accept either javax.inject or Dagger providers, and only the
 * javax.inject overload needs the Providers.asDaggerProvider wrapping.
 */
package com.m104.presentation.domain.function.category.interactor;

import com.m104.presentation.domain.function.category.repository.CategoryRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateResumeVersion_Factory implements Factory<UpdateResumeVersion> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<CategoryRepository> repositoryProvider;

  public UpdateResumeVersion_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateResumeVersion get() {
    // Because the providers are resolved here rather than in the constructor, a provider that
    // fails or returns a different object only affects the use case built by this call.
    return newInstance(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static UpdateResumeVersion_Factory create(
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider,
      javax.inject.Provider<CategoryRepository> repositoryProvider) {
    return new UpdateResumeVersion_Factory(
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider),
        Providers.asDaggerProvider(repositoryProvider));
  }

  public static UpdateResumeVersion_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<CategoryRepository> repositoryProvider) {
    return new UpdateResumeVersion_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * This is static, so get() and any direct caller share one construction path. Its parameter
   * order (executor, post-execution thread, repository) must stay aligned with
   * UpdateResumeVersion's constructor.
   */
  public static UpdateResumeVersion newInstance(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      CategoryRepository repository) {
    return new UpdateResumeVersion(threadExecutor, postExecutionThread, repository);
  }
}
