/*
 * Builds Achievement.GetOverview use cases for Dagger. The stored providers for the repository,
 * thread executor and post-execution thread are resolved on every get() call and handed through
 * newInstance to the GetOverview constructor, so each request for the use case yields a new
 * object.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Achievement_GetOverview_Factory implements Factory<Achievement.GetOverview> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Achievement_GetOverview_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Achievement.GetOverview get() {
    // Calls all three providers each time, in the order of the GetOverview constructor's
    // parameters.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider before construction, since the
   * constructor accepts only the dagger.internal type.
   */
  public static Achievement_GetOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_GetOverview_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes dagger.internal providers without conversion.
   */
  public static Achievement_GetOverview_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_GetOverview_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Creates the use case from ready values and is shared with get() so the constructor call lives
   * in one place.
   */
  public static Achievement.GetOverview newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Achievement.GetOverview(repository, threadExecutor, postExecutionThread);
  }
}
