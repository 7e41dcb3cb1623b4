/*
 * Builds TrackClickedCompanyListJob instances for Dagger from three providers: the UtilRepository,
 * the ThreadExecutor and the PostExecutionThread. A create overload builds the factory. Each get()
 * call then resolves the providers and hands the three values to newInstance, the only spot here
 * that constructs the use case.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackClickedCompanyListJob_Factory implements Factory<TrackClickedCompanyListJob> {
  /**
   * The providers are stored as given and resolved only when get() runs, not at factory creation.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrackClickedCompanyListJob_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call yields a separate TrackClickedCompanyListJob. Reuse of the repository or executors
   * depends on the providers, not on this factory.
   */
  @Override
  public TrackClickedCompanyListJob get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider, so both create overloads end in
   * the same constructor.
   */
  public static TrackClickedCompanyListJob_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackClickedCompanyListJob_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger.internal.Provider values and stores them unchanged.
   */
  public static TrackClickedCompanyListJob_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackClickedCompanyListJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path for building the use case from ready dependencies, with no providers involved.
   */
  public static TrackClickedCompanyListJob newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new TrackClickedCompanyListJob(repository, threadExecutor, postExecutionThread);
  }
}
