/*
 * Supplies Referee.GetOverview objects to the injection graph. It stores one provider each for
 * ResumeRepository, ThreadExecutor and PostExecutionThread, and get pulls a value from each and
 * passes them to the public constructor. Two create overloads accept either provider type, and
 * newInstance lets callers skip providers entirely.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Referee_GetOverview_Factory implements Factory<Referee.GetOverview> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Referee_GetOverview_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Referee.GetOverview get() {
    // A fresh GetOverview is constructed on every call. Whether the repository and executors are
    // shared between those objects depends only on what the providers return.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Referee_GetOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers through Providers.asDaggerProvider, then delegates to the same
    // constructor the other overload uses.
    return new Referee_GetOverview_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Referee_GetOverview_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Referee_GetOverview_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path; the arguments are passed straight to the GetOverview constructor in
   * the same order.
   */
  public static Referee.GetOverview newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Referee.GetOverview(repository, threadExecutor, postExecutionThread);
  }
}
