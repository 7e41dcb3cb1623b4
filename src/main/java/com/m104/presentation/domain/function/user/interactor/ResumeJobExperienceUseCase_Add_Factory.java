/*
 * Supplies ResumeJobExperienceUseCase.Add instances for Dagger. On each request it resolves a
 * repository, a thread executor and a post-execution thread from its providers and passes them to
 * the Add constructor. Providers can be given directly to the constructor or through either create
 * overload.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeJobExperienceUseCase_Add_Factory implements Factory<ResumeJobExperienceUseCase.Add> {
  /**
   * These are stored without being resolved; their values are fetched only inside get.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeJobExperienceUseCase_Add_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeJobExperienceUseCase.Add get() {
    // Each call asks all three providers afresh and builds a new Add, so no instance is shared
    // between calls by this factory.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts javax.inject providers with Providers.asDaggerProvider, so the constructor has only
   * one provider type to handle.
   */
  public static ResumeJobExperienceUseCase_Add_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Add_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeJobExperienceUseCase_Add_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Add_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Shared by get. The argument order must match the Add constructor: repository first, then
   * executor, then post-execution thread.
   */
  public static ResumeJobExperienceUseCase.Add newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeJobExperienceUseCase.Add(repository, threadExecutor, postExecutionThread);
  }
}
