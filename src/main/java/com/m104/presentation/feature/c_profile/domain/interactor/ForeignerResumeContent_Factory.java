/*
 * Builds ForeignerResumeContent instances for the Dagger graph from three providers: a
 * ResumeRepository, a ThreadExecutor and a PostExecutionThread. Either create overload stores the
 * providers. Each get() then pulls one value from every provider and hands them to newInstance, so
 * every call yields a fresh ForeignerResumeContent. The ResumeRepository here comes from
 * domain.function.resume.repository, not from the c_profile repository package that the
 * neighbouring factories use.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.domain.function.resume.repository.ResumeRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ForeignerResumeContent_Factory implements Factory<ForeignerResumeContent> {
  /**
   * Providers are kept rather than resolved values, so nothing is fetched until get() runs.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ForeignerResumeContent_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ForeignerResumeContent get() {
    // Each provider is queried on every call, so whether dependencies are shared depends on how
    // those providers are scoped.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ForeignerResumeContent_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, so the fields always hold
    // the dagger.internal type.
    return new ForeignerResumeContent_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ForeignerResumeContent_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ForeignerResumeContent_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold the three dependencies.
   */
  public static ForeignerResumeContent newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ForeignerResumeContent(repository, threadExecutor, postExecutionThread);
  }
}
