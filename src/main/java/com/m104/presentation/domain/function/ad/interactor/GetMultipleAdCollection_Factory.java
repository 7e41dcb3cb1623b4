/*
 * Dagger factory for GetMultipleAdCollection: holds one provider per constructor argument and, on each get(),
 * builds a new GetMultipleAdCollection from their current values through newInstance.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * The factory keeps no built object, so two get calls return two distinct GetMultipleAdCollection
 * instances.
 */
public final class GetMultipleAdCollection_Factory implements Factory<GetMultipleAdCollection> {
  /**
   * The providers are stored here and not resolved, so the repository and both thread objects are
   * looked up only when get runs.
   */
  private final Provider<AdRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * This constructor is public, so code can build the factory straight from Dagger providers. No
   * argument is checked for null here.
   */
  public GetMultipleAdCollection_Factory(
      Provider<AdRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMultipleAdCollection get() {
    // The providers are read in constructor order: repository, then thread executor, then
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This overload accepts plain javax.inject providers and adapts each one with
   * Providers.asDaggerProvider, so the fields keep the Dagger provider type.
   */
  public static GetMultipleAdCollection_Factory create(
      javax.inject.Provider<AdRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMultipleAdCollection_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * This works like the overload above but stores the Dagger providers exactly as given, with no
   * wrapping.
   */
  public static GetMultipleAdCollection_Factory create(
      Provider<AdRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMultipleAdCollection_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetMultipleAdCollection newInstance(
      AdRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // The use case's constructor is package-private, so this static method is how code outside the
    // package builds one from values it already holds, without any provider.
    return new GetMultipleAdCollection(repository, threadExecutor, postExecutionThread);
  }
}
