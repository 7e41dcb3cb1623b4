/*
 * Creates ReadAllMatchedRule use cases for Dagger. The three providers given to the constructor
 * are kept as final fields. On every call, get resolves the repository, thread executor and
 * post-execution thread afresh and then delegates to newInstance, so repeated calls give distinct
 * use case objects.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ReadAllMatchedRule_Factory implements Factory<ReadAllMatchedRule> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ReadAllMatchedRule_Factory(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ReadAllMatchedRule get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Of the two create overloads, this one takes javax.inject providers and wraps each with
   * Providers.asDaggerProvider. The other takes Dagger providers and passes them through
   * unchanged. Both reach the same public constructor.
   */
  public static ReadAllMatchedRule_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReadAllMatchedRule_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ReadAllMatchedRule_Factory create(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ReadAllMatchedRule_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ReadAllMatchedRule newInstance(
      MatchRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Calls the ReadAllMatchedRule constructor directly, so get and any caller holding ready-made
    // dependencies share one construction path.
    return new ReadAllMatchedRule(repository, threadExecutor, postExecutionThread);
  }
}
