/*
 * Constructs GetMatchedNotifyFrequency use cases from a MatchRepository, a ThreadExecutor and a
 * PostExecutionThread supplied through providers. Values are fetched only when get() runs, so
 * constructing the factory touches none of the dependencies. Every instance goes through
 * newInstance.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetMatchedNotifyFrequency_Factory implements Factory<GetMatchedNotifyFrequency> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetMatchedNotifyFrequency_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetMatchedNotifyFrequency get() {
    // Pulls one value from each provider per call and delegates to newInstance, so two calls yield
    // two separate use case objects.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, then follows the same path
   * as the other create overload.
   */
  public static GetMatchedNotifyFrequency_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedNotifyFrequency_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetMatchedNotifyFrequency_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetMatchedNotifyFrequency_Factory(repositoryProvider, threadExecutorProvider,
        postExecutionThreadProvider);
  }

  /**
   * A direct constructor pass-through that get() relies on. It can also be used on its own when
   * the dependencies are already at hand.
   */
  public static GetMatchedNotifyFrequency newInstance(MatchRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetMatchedNotifyFrequency(repository, threadExecutor, postExecutionThread);
  }
}
