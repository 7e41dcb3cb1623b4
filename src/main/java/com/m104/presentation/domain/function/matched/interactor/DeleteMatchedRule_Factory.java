/*
 * Supplies DeleteMatchedRule use cases wired to a MatchRepository, a ThreadExecutor and a
 * PostExecutionThread. Construction only stores the three providers. The values are resolved
 * lazily in get(), which routes them through the static newInstance, so every path builds the use
 * case the same way.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DeleteMatchedRule_Factory implements Factory<DeleteMatchedRule> {
  /**
   * Resolved on every get() call and never cached here.
   */
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public DeleteMatchedRule_Factory(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public DeleteMatchedRule get() {
    // Providers are queried in constructor-argument order: repository, then thread executor, then
    // post-execution thread. Each call returns a distinct DeleteMatchedRule.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is converted with
   * Providers.asDaggerProvider, so the stored fields are always dagger.internal.Provider.
   */
  public static DeleteMatchedRule_Factory create(javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteMatchedRule_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger providers as they are, with no wrapping.
   */
  public static DeleteMatchedRule_Factory create(Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new DeleteMatchedRule_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static DeleteMatchedRule newInstance(MatchRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new DeleteMatchedRule(repository, threadExecutor, postExecutionThread);
  }
}
