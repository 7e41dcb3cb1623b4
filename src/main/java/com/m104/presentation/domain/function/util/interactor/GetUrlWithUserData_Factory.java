/*
 * Wires GetUrlWithUserData for Dagger. Three providers are stored at construction: the
 * UtilRepository, the ThreadExecutor and the PostExecutionThread. Each get call resolves them in
 * that order and passes the values to newInstance, which calls the GetUrlWithUserData constructor.
 * Callers pick a create overload depending on whether they hold javax.inject or Dagger providers.
 * The javax.inject path wraps each provider first, so both produce the same kind of factory.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUrlWithUserData_Factory implements Factory<GetUrlWithUserData> {
  /**
   * Final provider fields; this class has no other state.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUrlWithUserData_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * No caching: every call produces a separate GetUrlWithUserData.
   */
  @Override
  public GetUrlWithUserData get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the javax.inject providers with Providers.asDaggerProvider so the constructor receives
   * Dagger providers.
   */
  public static GetUrlWithUserData_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithUserData_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetUrlWithUserData_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithUserData_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Can be called with already-resolved dependencies, skipping the providers entirely.
   */
  public static GetUrlWithUserData newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetUrlWithUserData(repository, threadExecutor, postExecutionThread);
  }
}
