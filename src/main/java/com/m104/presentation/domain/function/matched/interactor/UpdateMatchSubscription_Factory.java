/*
 * Produces UpdateMatchSubscription instances for Dagger from providers of the match repository,
 * thread executor and post-execution thread. Obtain the factory through a create overload, then
 * call get. Each get call reads one value from every provider and forwards them to newInstance, so
 * nothing is cached and each result is a new object.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateMatchSubscription_Factory implements Factory<UpdateMatchSubscription> {
  /**
   * All three provider fields are final and set once in the constructor, so a factory keeps the
   * same providers for its whole life.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateMatchSubscription_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateMatchSubscription get() {
    return newInstance(matchRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UpdateMatchSubscription_Factory create(
      javax.inject.Provider<MatchRepository> matchRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider is needed here because the fields and the constructor accept only
    // Dagger's own Provider type, not javax.inject.Provider.
    return new UpdateMatchSubscription_Factory(Providers.asDaggerProvider(matchRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateMatchSubscription_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateMatchSubscription_Factory(matchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so callers whose dependencies are already resolved can build the use case without a
   * factory instance.
   */
  public static UpdateMatchSubscription newInstance(
      MatchRepository matchRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateMatchSubscription(matchRepository, threadExecutor, postExecutionThread);
  }
}
