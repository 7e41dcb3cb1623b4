/*
 * Creates ChangeRecommenderOrder use cases from three injected dependencies. The factory stores
 * providers for the resume repository, the worker executor and the post-execution thread. Each
 * get() resolves all three and calls newInstance, which simply invokes the ChangeRecommenderOrder
 * constructor. Callers that hold javax.inject providers go through the first create overload,
 * which wraps them with Providers.asDaggerProvider. Callers with dagger.internal providers use the
 * second overload directly.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Its only state is the providers, so repeated get() calls are independent of one another.
 */
public final class ChangeRecommenderOrder_Factory implements Factory<ChangeRecommenderOrder> {
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeRecommenderOrder_Factory(Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeRecommenderOrder get() {
    // Resolves every dependency again on each call. The providers' scoping alone decides whether
    // the objects handed over are shared or new.
    return newInstance(
        resumeRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ChangeRecommenderOrder_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject provider so it matches the fields' dagger.internal.Provider type.
    return new ChangeRecommenderOrder_Factory(
        Providers.asDaggerProvider(resumeRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeRecommenderOrder_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeRecommenderOrder_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Plain constructor call, available to code that already holds the dependencies.
   */
  public static ChangeRecommenderOrder newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeRecommenderOrder(resumeRepository, threadExecutor, postExecutionThread);
  }
}
