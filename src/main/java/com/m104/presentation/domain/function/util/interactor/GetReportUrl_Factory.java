/*
 * Supplies GetReportUrl objects to Dagger, built from a util repository, a thread executor and a
 * post-execution thread. Each of the three comes from its own provider. Every call to get asks
 * each provider for a value and passes the three values to newInstance, so this class never holds
 * on to a built GetReportUrl. The two create overloads differ only in the provider type they
 * accept, and both end with the same three fields set.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetReportUrl_Factory implements Factory<GetReportUrl> {
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetReportUrl_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Called once per injection request. The providers are asked in constructor-argument order:
   * repository, then executor, then post-execution thread.
   */
  @Override
  public GetReportUrl get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, so the fields always hold
   * one provider type.
   */
  public static GetReportUrl_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetReportUrl_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetReportUrl_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetReportUrl_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the constructor directly with values that are already resolved. get delegates here, and
   * a caller with concrete dependencies can use it without any providers.
   */
  public static GetReportUrl newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetReportUrl(repository, threadExecutor, postExecutionThread);
  }
}
