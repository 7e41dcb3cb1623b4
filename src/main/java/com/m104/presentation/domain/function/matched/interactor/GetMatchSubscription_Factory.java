/*
 * Creates GetMatchSubscription instances on demand. It keeps three providers, for the match
 * repository, the ThreadExecutor and the PostExecutionThread. Whenever get() is called, it turns
 * one value from each into a new use case, and it remembers no result between calls.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchSubscription_Factory implements Factory<GetMatchSubscription> {
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchSubscription_Factory(Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchSubscription get() {
    // A null from any provider is passed straight into the GetMatchSubscription constructor,
    // because this factory checks nothing.
    return newInstance(matchRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * The two create overloads differ only in provider type. This one wraps javax.inject providers
   * with Providers.asDaggerProvider, while the other stores dagger providers unchanged.
   */
  public static GetMatchSubscription_Factory create(
      javax.inject.Provider<MatchRepository> matchRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchSubscription_Factory(Providers.asDaggerProvider(matchRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetMatchSubscription_Factory create(
      Provider<MatchRepository> matchRepositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchSubscription_Factory(matchRepositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * Static, so the use case can be built from ready values without a factory instance. It is also
   * the single place from which get() constructs.
   */
  public static GetMatchSubscription newInstance(MatchRepository matchRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchSubscription(matchRepository, threadExecutor, postExecutionThread);
  }
}
