/*
 * Produces GetMatchedJobList use cases. The constructor captures three providers, and get()
 * dereferences all of them each time. It passes the repository, thread executor and post-execution
 * thread to newInstance, which calls the GetMatchedJobList constructor with the same argument
 * order.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedJobList_Factory implements Factory<GetMatchedJobList> {
  /**
   * The field names mirror the GetMatchedJobList constructor parameters they feed.
   */
  private final Provider<MatchRepository> matchRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedJobList_Factory(Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.matchRepositoryProvider = matchRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedJobList get() {
    // Builds a new instance per call, since this class itself does no scoping or caching.
    return newInstance(matchRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Entry point for javax.inject providers, which are wrapped with Providers.asDaggerProvider
   * before the constructor stores them.
   */
  public static GetMatchedJobList_Factory create(javax.inject.Provider<MatchRepository> matchRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedJobList_Factory(Providers.asDaggerProvider(matchRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * The same construction without wrapping, for callers that already hold dagger.internal.Provider
   * values.
   */
  public static GetMatchedJobList_Factory create(Provider<MatchRepository> matchRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedJobList_Factory(matchRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetMatchedJobList newInstance(MatchRepository matchRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchedJobList(matchRepository, threadExecutor, postExecutionThread);
  }
}
