/*
 * Builds Skill.GetOverview instances for dependency injection from three providers: the resume
 * repository, the thread executor and the post-execution thread. Each get call asks every provider
 * for a value and constructs a new GetOverview, so any sharing of instances is decided by the providers,
 * not here. The static create methods wrap providers into a factory, and newInstance builds
 * directly from plain values.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Skill_GetOverview_Factory implements Factory<Skill.GetOverview> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Skill_GetOverview_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Reads the providers in constructor argument order on every call. Nothing is cached, so two
   * calls give two distinct GetOverview objects.
   */
  @Override
  public Skill.GetOverview get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is adapted with Providers.asDaggerProvider
   * before it is stored, so get always works with the Dagger provider type.
   */
  public static Skill_GetOverview_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Skill_GetOverview_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static Skill_GetOverview_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Skill_GetOverview_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Skill.GetOverview newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new Skill.GetOverview(repository, threadExecutor, postExecutionThread);
  }
}
