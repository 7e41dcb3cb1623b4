/*
 * Supplies InsertMatchedRule objects to Dagger from providers of the match repository, thread
 * executor and post-execution thread. A factory comes from one of the create overloads. Every get
 * call then asks each provider for a value and hands the three to newInstance, so each call yields
 * a separate InsertMatchedRule.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InsertMatchedRule_Factory implements Factory<InsertMatchedRule> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public InsertMatchedRule_Factory(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public InsertMatchedRule get() {
    // Arguments are read in the order repository, thread executor, post-execution thread, which
    // must stay aligned with the InsertMatchedRule constructor signature. Java evaluates them left
    // to right, so if the repository provider throws, the other two are never asked.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static InsertMatchedRule_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InsertMatchedRule_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static InsertMatchedRule_Factory create(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new InsertMatchedRule_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, bypassing the providers. It
   * performs no null checks of its own.
   */
  public static InsertMatchedRule newInstance(
      MatchRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new InsertMatchedRule(repository, threadExecutor, postExecutionThread);
  }
}
