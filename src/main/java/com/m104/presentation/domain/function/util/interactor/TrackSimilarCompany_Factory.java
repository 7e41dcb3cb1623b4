/*
 * Builds TrackSimilarCompany instances for Dagger from providers of the repository, thread
 * executor and post-execution thread. A create overload turns the providers into the factory. Each
 * get() resolves them and goes through newInstance, which calls the public TrackSimilarCompany
 * constructor.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackSimilarCompany_Factory implements Factory<TrackSimilarCompany> {
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers; none is invoked until get().
   */
  public TrackSimilarCompany_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call resolves the three providers afresh and builds a new TrackSimilarCompany.
   */
  @Override
  public TrackSimilarCompany get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers via Providers.asDaggerProvider so the stored fields share one
   * type.
   */
  public static TrackSimilarCompany_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackSimilarCompany_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores dagger.internal.Provider values directly.
   */
  public static TrackSimilarCompany_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackSimilarCompany_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path for callers with concrete dependencies, skipping the providers.
   */
  public static TrackSimilarCompany newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TrackSimilarCompany(repository, threadExecutor, postExecutionThread);
  }
}
