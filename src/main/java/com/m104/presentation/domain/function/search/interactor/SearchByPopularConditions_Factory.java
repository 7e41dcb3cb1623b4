/*
 * Builds SearchByPopularConditions objects for Dagger from three stored providers. Each get() call
 * asks the providers for a repository, a thread executor and a post-execution thread, then passes
 * them to the use case constructor through newInstance. The two static create overloads accept
 * either javax.inject providers, which are wrapped first, or Dagger's own provider type.
 * newInstance can also be called on its own when the three dependencies are already in hand.
 */
package com.m104.presentation.domain.function.search.interactor;

import com.m104.presentation.domain.function.search.repository.SearchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SearchByPopularConditions_Factory implements Factory<SearchByPopularConditions> {
  /**
   * Read again on every get(), so whether each use case shares one repository depends on how this
   * provider was bound, not on this class.
   */
  private final Provider<SearchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SearchByPopularConditions_Factory(Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SearchByPopularConditions get() {
    // The providers are called in constructor argument order, and a new SearchByPopularConditions
    // is built each time; nothing is cached here.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static SearchByPopularConditions_Factory create(
      javax.inject.Provider<SearchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so both create
    // overloads store the same field type.
    return new SearchByPopularConditions_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static SearchByPopularConditions_Factory create(Provider<SearchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SearchByPopularConditions_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the dependencies.
   */
  public static SearchByPopularConditions newInstance(SearchRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SearchByPopularConditions(repository, threadExecutor, postExecutionThread);
  }
}
