/*
 * Supplies Portfolio.GetAttachment objects to dependency injection. It holds providers for the
 * repository, thread executor and post-execution thread. On each get it resolves all three and
 * forwards them through newInstance to the @Inject constructor. It caches nothing, so each request
 * yields a new use case.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Portfolio_GetAttachment_Factory implements Factory<Portfolio.GetAttachment> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Portfolio_GetAttachment_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Portfolio.GetAttachment get() {
    // Resolves the three providers in constructor-argument order each time, giving a new
    // GetAttachment per call.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider so they fit the dagger.internal
   * fields.
   */
  public static Portfolio_GetAttachment_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_GetAttachment_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; no wrapping is done.
   */
  public static Portfolio_GetAttachment_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Portfolio_GetAttachment_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Portfolio.GetAttachment newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Portfolio.GetAttachment(repository, threadExecutor, postExecutionThread);
  }
}
