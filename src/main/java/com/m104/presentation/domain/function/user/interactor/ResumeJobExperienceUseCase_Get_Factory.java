/*
 * Produces ResumeJobExperienceUseCase.Get instances for Dagger. It keeps three providers and, on
 * each get, resolves them and passes the repository, executor and post-execution thread to the Get
 * constructor. The two create overloads differ only in whether the providers are first wrapped
 * from javax.inject.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeJobExperienceUseCase_Get_Factory implements Factory<ResumeJobExperienceUseCase.Get> {
  /**
   * None of these is resolved at construction; resolution happens on every get call.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeJobExperienceUseCase_Get_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeJobExperienceUseCase.Get get() {
    // No memoization: each call queries the three providers in turn and returns a new Get.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider through Providers.asDaggerProvider, so the constructor only
   * ever stores dagger.internal.Provider values.
   */
  public static ResumeJobExperienceUseCase_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeJobExperienceUseCase_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Single point where Get is constructed. Parameters are passed through unchanged, in repository,
   * executor, post-execution-thread order.
   */
  public static ResumeJobExperienceUseCase.Get newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeJobExperienceUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
