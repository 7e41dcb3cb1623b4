/*
 * Supplies GetRedirectStaticUrl instances for Dagger by resolving its three constructor
 * dependencies from stored providers. Construction only keeps the providers. In get, the
 * repository, thread executor and post-execution thread are fetched in that order and passed
 * through newInstance to the GetRedirectStaticUrl constructor. Either create overload produces the
 * same kind of factory.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state beyond the three final providers, so one factory can serve any number of get
 * calls.
 */
public final class GetRedirectStaticUrl_Factory implements Factory<GetRedirectStaticUrl> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRedirectStaticUrl_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * A new object comes back from each call, since nothing here remembers the last instance;
   * whether its dependencies are shared depends on what the providers return.
   */
  @Override
  public GetRedirectStaticUrl get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before handing it to the
   * constructor.
   */
  public static GetRedirectStaticUrl_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRedirectStaticUrl_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetRedirectStaticUrl_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRedirectStaticUrl_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetRedirectStaticUrl newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetRedirectStaticUrl(repository, threadExecutor, postExecutionThread);
  }
}
