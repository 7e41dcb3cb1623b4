/*
 * Gives Dagger a way to create GetResumePreviewData. The factory keeps providers for the resume
 * repository, thread executor and post-execution thread. get turns them into values and calls
 * newInstance, which runs the GetResumePreviewData constructor. No instance is cached, so repeated
 * get calls create new use cases. Two create overloads build the factory from either provider
 * interface.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Every field is a final provider, so the factory itself stays unchanged after construction.
 */
public final class GetResumePreviewData_Factory implements Factory<GetResumePreviewData> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumePreviewData_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Whatever a provider throws passes straight out of get, since nothing here catches it.
   */
  @Override
  public GetResumePreviewData get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's type with Providers.asDaggerProvider, one per
   * dependency.
   */
  public static GetResumePreviewData_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumePreviewData_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetResumePreviewData_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumePreviewData_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Also callable without a factory when the three dependencies are already available.
   */
  public static GetResumePreviewData newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetResumePreviewData(repository, threadExecutor, postExecutionThread);
  }
}
