/*
 * Builds Achievement.GetAttachment use cases for Dagger. It stores providers for the repository,
 * thread executor and post-execution thread, and each get() resolves all three and passes them
 * through newInstance to the constructor. Because this factory sits in the same package, it can
 * reach GetAttachment's package-private constructor.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Achievement_GetAttachment_Factory implements Factory<Achievement.GetAttachment> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Achievement_GetAttachment_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Achievement.GetAttachment get() {
    // Asks every provider again on each call, so each call creates a new use case; the argument
    // order follows the constructor's parameters.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers via Providers.asDaggerProvider to fit the constructor's
   * dagger.internal parameter types.
   */
  public static Achievement_GetAttachment_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_GetAttachment_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Passes dagger.internal providers through unchanged.
   */
  public static Achievement_GetAttachment_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_GetAttachment_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from values already at hand; get() also goes through here.
   */
  public static Achievement.GetAttachment newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Achievement.GetAttachment(repository, threadExecutor, postExecutionThread);
  }
}
