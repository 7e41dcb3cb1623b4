/*
 * Dagger factory that makes a new GetUrlForIbonPrinting for every get call, pulling the
 * repository, executor and post-execution thread from three stored providers. The package-private
 * @Inject constructor of GetUrlForIbonPrinting is reached through newInstance, which lives in the
 * same package. Callers get such a factory from one of the create overloads. The javax.inject one
 * first converts its providers with Providers.asDaggerProvider.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUrlForIbonPrinting_Factory implements Factory<GetUrlForIbonPrinting> {
  /**
   * Holds the provider for the repository that the built use case will query.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUrlForIbonPrinting_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Each call resolves all three providers again and builds a new use case. Nothing is cached
   * between calls.
   */
  @Override
  public GetUrlForIbonPrinting get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapter path for javax.inject providers. Each one is wrapped so the constructor sees only
   * Dagger providers.
   */
  public static GetUrlForIbonPrinting_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlForIbonPrinting_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetUrlForIbonPrinting_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlForIbonPrinting_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Also usable by code that already has the three dependencies in hand, bypassing the providers.
   */
  public static GetUrlForIbonPrinting newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetUrlForIbonPrinting(repository, threadExecutor, postExecutionThread);
  }
}
