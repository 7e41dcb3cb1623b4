/*
 * Creates ResumeJobExperienceUseCase.Delete objects for Dagger. Each get resolves the repository,
 * thread executor and post-execution thread providers and forwards the results to the Delete
 * constructor through newInstance. The factory itself holds only the three providers, set once at
 * construction.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeJobExperienceUseCase_Delete_Factory implements Factory<ResumeJobExperienceUseCase.Delete> {
  /**
   * Held as providers rather than values, so nothing is resolved until get is called.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeJobExperienceUseCase_Delete_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeJobExperienceUseCase.Delete get() {
    // Each call resolves the providers again and constructs a fresh Delete, so no instance is kept
    // or reused here.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This overload takes javax.inject providers and adapts each with Providers.asDaggerProvider
   * before calling the constructor, so both create overloads produce the same kind of factory.
   */
  public static ResumeJobExperienceUseCase_Delete_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Delete_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeJobExperienceUseCase_Delete_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Delete_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Also called directly by get. Reordering these parameters would have to be mirrored in the
   * Delete constructor call.
   */
  public static ResumeJobExperienceUseCase.Delete newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeJobExperienceUseCase.Delete(repository, threadExecutor, postExecutionThread);
  }
}
