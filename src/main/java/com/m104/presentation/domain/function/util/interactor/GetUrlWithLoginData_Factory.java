/*
 * Produces GetUrlWithLoginData objects for the dependency graph out of three providers:
 * repository, thread executor and post-execution thread. Construction of the factory only records
 * the providers. The actual values are fetched in get, once per call, and handed to newInstance.
 * Since get builds a new object each time, any reuse of a GetUrlWithLoginData has to come from the
 * callers.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUrlWithLoginData_Factory implements Factory<GetUrlWithLoginData> {
  /**
   * Set once by the constructor and read only in get.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUrlWithLoginData_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Order of provider calls follows the constructor signature. An exception from any provider
   * aborts the build.
   */
  @Override
  public GetUrlWithLoginData get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * For javax.inject providers; each is adapted via Providers.asDaggerProvider before the factory
   * is constructed.
   */
  public static GetUrlWithLoginData_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithLoginData_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Dagger providers are kept as given, with no wrapping.
   */
  public static GetUrlWithLoginData_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlWithLoginData_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction from concrete values; get is a thin layer over this.
   */
  public static GetUrlWithLoginData newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetUrlWithLoginData(repository, threadExecutor, postExecutionThread);
  }
}
