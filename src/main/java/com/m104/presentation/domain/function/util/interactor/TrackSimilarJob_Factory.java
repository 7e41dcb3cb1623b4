/*
 * Builds TrackSimilarJob instances for Dagger from UtilRepository, ThreadExecutor and
 * PostExecutionThread providers. The create overloads accept either provider type and build the
 * factory. get() resolves the providers in argument order and passes the values to newInstance,
 * which calls the public TrackSimilarJob constructor.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackSimilarJob_Factory implements Factory<TrackSimilarJob> {
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Keeps the providers unresolved until get() is called.
   */
  public TrackSimilarJob_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a new TrackSimilarJob every time, built from the providers' current values.
   */
  @Override
  public TrackSimilarJob get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider.
   */
  public static TrackSimilarJob_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackSimilarJob_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger providers and stores them unwrapped.
   */
  public static TrackSimilarJob_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackSimilarJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from supplied dependencies, without any provider.
   */
  public static TrackSimilarJob newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TrackSimilarJob(repository, threadExecutor, postExecutionThread);
  }
}
