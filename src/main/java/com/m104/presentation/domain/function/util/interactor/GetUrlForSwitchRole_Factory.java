/*
 * Creates GetUrlForSwitchRole objects on request, each from a UtilRepository, a ThreadExecutor and
 * a PostExecutionThread. The constructor only stores three providers and resolves none of them.
 * Resolution happens in get, which asks each provider once per call and passes the results
 * straight to newInstance. The two static create methods are the usual entry points, one taking
 * javax.inject providers that it wraps and one taking Dagger providers as they are.
 */
package com.m104.presentation.domain.function.util.interactor;

import com.m104.presentation.domain.function.util.repository.UtilRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUrlForSwitchRole_Factory implements Factory<GetUrlForSwitchRole> {
  /**
   * Provider fields are final. They are read only in get, never changed after construction.
   */
  private final Provider<UtilRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUrlForSwitchRole_Factory(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Providers are asked in order: repository, executor, post-execution thread. Two calls give two
   * separate objects unless the providers return shared values.
   */
  @Override
  public GetUrlForSwitchRole get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider before building the
   * factory.
   */
  public static GetUrlForSwitchRole_Factory create(
      javax.inject.Provider<UtilRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlForSwitchRole_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetUrlForSwitchRole_Factory create(
      Provider<UtilRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUrlForSwitchRole_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The single place where the GetUrlForSwitchRole constructor is invoked by this factory.
   */
  public static GetUrlForSwitchRole newInstance(
      UtilRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetUrlForSwitchRole(repository, threadExecutor, postExecutionThread);
  }
}
