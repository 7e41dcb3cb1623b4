/*
 * Supplies UnsubscribeCompanyUseCase instances for dependency injection. It keeps providers for
 * the repository, thread executor and post-execution thread, and each get reads all three and
 * constructs a new use case through newInstance. The two create overloads accept javax.inject
 * providers, which are wrapped first, or Dagger providers, which are used directly.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UnsubscribeCompanyUseCase_Factory implements Factory<UnsubscribeCompanyUseCase> {
  /**
   * The provider fields are final and set only in the constructor.
   */
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UnsubscribeCompanyUseCase_Factory(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UnsubscribeCompanyUseCase get() {
    // Providers are consulted on every call, in constructor-argument order. Nothing is cached, so
    // each call returns a distinct UnsubscribeCompanyUseCase.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the factory stores only
   * Dagger's Provider type.
   */
  public static UnsubscribeCompanyUseCase_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnsubscribeCompanyUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes Dagger providers and passes them through without wrapping.
   */
  public static UnsubscribeCompanyUseCase_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UnsubscribeCompanyUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers and constructs from ready values. The order is repository, thread
   * executor, post-execution thread, as the UnsubscribeCompanyUseCase constructor expects.
   */
  public static UnsubscribeCompanyUseCase newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UnsubscribeCompanyUseCase(repository, threadExecutor, postExecutionThread);
  }
}
