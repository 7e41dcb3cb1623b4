/*
 * Builds GetMatchedRuleList instances for Dagger from three stored providers: the match
 * repository, the thread executor and the post-execution thread. A caller first gets a factory
 * from either create overload and then calls get. Each get call takes a fresh value from every
 * provider and passes the three to newInstance in constructor order. Nothing is cached here, so
 * every get call constructs a new GetMatchedRuleList.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedRuleList_Factory
    implements Factory<GetMatchedRuleList> {
  /**
   * Providers are stored instead of resolved values, so dependencies are looked up only when get
   * runs, never when the factory is constructed.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedRuleList_Factory(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedRuleList get() {
    return newInstance(matchRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static GetMatchedRuleList_Factory create(
      javax.inject.Provider<MatchRepository> matchRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // This overload accepts javax.inject providers and adapts each with
    // Providers.asDaggerProvider, so both create overloads end in the same constructor.
    return new GetMatchedRuleList_Factory(Providers.asDaggerProvider(matchRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetMatchedRuleList_Factory create(
      Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedRuleList_Factory(matchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetMatchedRuleList newInstance(
      MatchRepository matchRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetMatchedRuleList(matchRepository, threadExecutor, postExecutionThread);
  }
}
