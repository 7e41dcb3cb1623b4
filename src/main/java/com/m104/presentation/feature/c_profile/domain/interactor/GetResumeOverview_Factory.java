/*
 * Makes GetResumeOverview objects for Dagger. Three providers, for ResumeRepository,
 * ThreadExecutor and PostExecutionThread, are captured when the factory is built. They are
 * consulted only inside get, which passes their current values to newInstance and so to the
 * GetResumeOverview constructor. The pair of create methods build the factory from either provider
 * type.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeOverview_Factory implements Factory<GetResumeOverview> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Takes Dagger providers; javax.inject ones must go through the first create overload, which
   * converts them.
   */
  public GetResumeOverview_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Returns a fresh GetResumeOverview per call; any exception thrown by a provider propagates out
   * of here, since nothing is caught.
   */
  @Override
  public GetResumeOverview get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetResumeOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeOverview_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Plain pass-through to the constructor for callers that already hold Dagger providers.
   */
  public static GetResumeOverview_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeOverview_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetResumeOverview newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetResumeOverview(repository, threadExecutor, postExecutionThread);
  }
}
