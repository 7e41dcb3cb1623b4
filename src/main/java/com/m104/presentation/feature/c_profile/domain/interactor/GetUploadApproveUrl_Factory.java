/*
 * Supplies GetUploadApproveUrl instances to Dagger from providers of a ResumeRepository, a
 * ThreadExecutor and a PostExecutionThread. A create overload stores the providers, or adapts them
 * first; get() then pulls one value from each and hands them to newInstance, which calls the
 * constructor. Nothing is cached: each get() yields a fresh GetUploadApproveUrl, and any reuse of
 * one instance depends on the providers or on scoping set up elsewhere.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUploadApproveUrl_Factory implements Factory<GetUploadApproveUrl> {
  /**
   * Stored as a provider and resolved again on every get() call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUploadApproveUrl_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Requests repository, executor and post-execution thread in that order; an exception from any
   * of them stops construction before the constructor runs.
   */
  @Override
  public GetUploadApproveUrl get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider so the stored fields always
   * hold Dagger providers.
   */
  public static GetUploadApproveUrl_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUploadApproveUrl_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Uses the given Dagger providers directly.
   */
  public static GetUploadApproveUrl_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUploadApproveUrl_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the object straight from resolved dependencies, with no provider involved.
   */
  public static GetUploadApproveUrl newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetUploadApproveUrl(repository, threadExecutor, postExecutionThread);
  }
}
