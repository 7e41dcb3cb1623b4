/*
 * Provides ChangeSummaryOrder instances to the injection graph. The constructor stores providers
 * for the repository and both executors. get() resolves the three and passes them to newInstance,
 * which calls the @Inject constructor of ChangeSummaryOrder. The create overloads differ in
 * provider type. The javax.inject form wraps each provider with Providers.asDaggerProvider, so
 * both reach the same constructor.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no built instance, so every get() produces a separate use case object.
 */
public final class ChangeSummaryOrder_Factory implements Factory<ChangeSummaryOrder> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeSummaryOrder_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeSummaryOrder get() {
    // Resolves all three providers on every call, in constructor order. Their scoping decides
    // whether the repository and executors are shared between use cases.
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ChangeSummaryOrder_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers to the dagger.internal type used by the fields.
    return new ChangeSummaryOrder_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeSummaryOrder_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeSummaryOrder_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path for callers that already have the dependencies.
   */
  public static ChangeSummaryOrder newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeSummaryOrder(repository, threadExecutor, postExecutionThread);
  }
}
