/*
 * Provides UpdateMatchedRule objects to Dagger from providers of the match repository, thread
 * executor and post-execution thread. On every call, get fetches a value from each provider and
 * passes them to newInstance, so every call creates a separate UpdateMatchedRule. The use case's
 * Params, including the query map, are never set here.
 */
package com.m104.presentation.domain.function.matched.interactor;

import com.m104.presentation.domain.function.matched.repository.MatchRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateMatchedRule_Factory implements Factory<UpdateMatchedRule> {
  private final Provider<MatchRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateMatchedRule_Factory(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateMatchedRule get() {
    // Provider calls happen in argument order with the repository first, so a failing repository
    // provider stops construction before the other two are asked.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UpdateMatchedRule_Factory create(
      javax.inject.Provider<MatchRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, then uses the same
    // constructor as the Dagger-provider overload below.
    return new UpdateMatchedRule_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateMatchedRule_Factory create(
      Provider<MatchRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateMatchedRule_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UpdateMatchedRule newInstance(
      MatchRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // A plain constructor call with no checks, shared by get and by callers that already hold the
    // dependencies.
    return new UpdateMatchedRule(repository, threadExecutor, postExecutionThread);
  }
}
