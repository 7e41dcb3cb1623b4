/*
 * Builds ResumeEducationUseCase.Update objects for Dagger. It pulls a repository, a thread
 * executor and a post-execution thread from three providers and passes them, in that order, to the
 * Update constructor. A factory is obtained either through its public constructor with
 * dagger.internal providers or through one of the two create overloads, and get is then called for
 * each instance needed.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEducationUseCase_Update_Factory implements Factory<ResumeEducationUseCase.Update> {
  /**
   * The providers are kept unresolved; none of them is asked for a value until get runs, so
   * building the factory does not build any dependency.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeEducationUseCase_Update_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeEducationUseCase.Update get() {
    // Nothing is cached here. Every call queries all three providers again and hands their values
    // to newInstance, so each call returns a separate Update object.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * This overload accepts plain javax.inject providers and wraps each with
   * Providers.asDaggerProvider, so the constructor only ever receives dagger.internal.Provider.
   */
  public static ResumeEducationUseCase_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeEducationUseCase_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeEducationUseCase_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeEducationUseCase_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * This is the one construction path that get also uses. Its parameter order must stay
   * repository, executor, post-execution thread to match the Update constructor.
   */
  public static ResumeEducationUseCase.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeEducationUseCase.Update(repository, threadExecutor, postExecutionThread);
  }
}
