/*
 * Makes ResumeJobExperienceUseCase.Update objects for Dagger. Three providers stored at
 * construction are resolved on each get, and their values go, in repository, executor,
 * post-execution-thread order, to the Update constructor. Factories come from the public
 * constructor or either create overload.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeJobExperienceUseCase_Update_Factory implements Factory<ResumeJobExperienceUseCase.Update> {
  /**
   * Kept as providers so each get can ask for current values instead of the factory fixing them
   * once.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeJobExperienceUseCase_Update_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeJobExperienceUseCase.Update get() {
    // Every call resolves all three providers and returns a newly built Update, never a cached
    // one.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts them with Providers.asDaggerProvider. The other
   * overload skips this step because its arguments already have the dagger type.
   */
  public static ResumeJobExperienceUseCase_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeJobExperienceUseCase_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeJobExperienceUseCase_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Construction logic shared with get. The parameter order here has to match the Update
   * constructor exactly.
   */
  public static ResumeJobExperienceUseCase.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeJobExperienceUseCase.Update(repository, threadExecutor, postExecutionThread);
  }
}
