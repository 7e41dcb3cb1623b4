/*
 * Builds LogToSlack instances for Dagger from three providers: a UtilRepository, a ThreadExecutor
 * and a PostExecutionThread. Either static create overload produces the factory. get() then pulls
 * one value from each provider and routes them through newInstance, the one place the LogToSlack
 * constructor is called.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LogToSlack_Factory implements Factory<LogToSlack> {
  /**
   * Kept as a provider, not a value, so the dependency is asked for again on each get() call
   * rather than once when the factory is built.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LogToSlack_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a new LogToSlack on every call. The factory holds no instance, so any sharing comes
   * only from what the supplied providers return.
   */
  @Override
  public LogToSlack get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Overload for javax.inject providers. Providers.asDaggerProvider adapts each one, so the rest
   * of the factory only deals with dagger.internal.Provider.
   */
  public static LogToSlack_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LogToSlack_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static LogToSlack_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LogToSlack_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static path for callers that already hold all three dependencies; it skips the providers
   * entirely.
   */
  public static LogToSlack newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LogToSlack(repository, threadExecutor, postExecutionThread);
  }
}
