/*
 * Supplies AutoComplete.GetSkillName objects to dependency injection. The three stored providers
 * are read only when get() runs, and their results go straight into the use-case constructor. Each
 * get() call builds a fresh GetSkillName, so whether those objects share a repository or executors
 * depends only on what the providers return. The two create overloads build the factory, and
 * newInstance is the one place the constructor is called.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoComplete_GetSkillName_Factory implements Factory<AutoComplete.GetSkillName> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AutoComplete_GetSkillName_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Queries the providers in constructor order: repository, thread executor, post-execution
   * thread. If one of them throws, the call stops before any use case exists.
   */
  @Override
  public AutoComplete.GetSkillName get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each one with Providers.asDaggerProvider, so
   * the fields only ever hold the Dagger provider type.
   */
  public static AutoComplete_GetSkillName_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetSkillName_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes providers that already have the Dagger type and stores them as given, without wrapping.
   */
  public static AutoComplete_GetSkillName_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetSkillName_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from ready objects without any providers; get() also goes through
   * here.
   */
  public static AutoComplete.GetSkillName newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new AutoComplete.GetSkillName(repository, threadExecutor, postExecutionThread);
  }
}
