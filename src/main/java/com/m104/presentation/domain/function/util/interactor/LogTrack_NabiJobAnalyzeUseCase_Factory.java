/*
 * Builds the nested LogTrack.NabiJobAnalyzeUseCase type for Dagger from a UtilRepository, a
 * ThreadExecutor and a PostExecutionThread provider. Either create overload yields the factory.
 * get() then resolves all three providers, in that order, and passes the results to newInstance,
 * which calls the nested class constructor directly.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LogTrack_NabiJobAnalyzeUseCase_Factory implements Factory<LogTrack.NabiJobAnalyzeUseCase> {
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  /**
   * None of the three providers is touched in the constructor; each is first asked for a value
   * inside get().
   */
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LogTrack_NabiJobAnalyzeUseCase_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Produces a fresh use case per call, with whatever each provider returns at that moment.
   */
  @Override
  public LogTrack.NabiJobAnalyzeUseCase get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider before storing them. The
   * overload below takes dagger providers as they are.
   */
  public static LogTrack_NabiJobAnalyzeUseCase_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LogTrack_NabiJobAnalyzeUseCase_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static LogTrack_NabiJobAnalyzeUseCase_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new LogTrack_NabiJobAnalyzeUseCase_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers holding concrete dependencies build the nested use case without any provider.
   */
  public static LogTrack.NabiJobAnalyzeUseCase newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new LogTrack.NabiJobAnalyzeUseCase(repository, threadExecutor, postExecutionThread);
  }
}
