/*
 * Supplies ChangeDialectOrder objects for dependency injection from a ResumeRepository provider
 * and two executor providers. None of the providers is read until get() runs; the three results
 * are then passed to the ChangeDialectOrder constructor through newInstance. Each call produces a
 * new ChangeDialectOrder, and any sharing of its dependencies comes from the providers.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChangeDialectOrder_Factory implements Factory<ChangeDialectOrder> {
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeDialectOrder_Factory(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Reads resumeRepositoryProvider, then the thread executor, then the post-execution thread
   * provider, matching the constructor's parameter order.
   */
  @Override
  public ChangeDialectOrder get() {
    return newInstance(resumeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider so that the fields hold only the
   * Dagger provider type.
   */
  public static ChangeDialectOrder_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeDialectOrder_Factory(Providers.asDaggerProvider(resumeRepositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores providers that are already Dagger providers without wrapping.
   */
  public static ChangeDialectOrder_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeDialectOrder_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The single construction point, usable without providers when all three objects are already at
   * hand.
   */
  public static ChangeDialectOrder newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeDialectOrder(resumeRepository, threadExecutor, postExecutionThread);
  }
}
