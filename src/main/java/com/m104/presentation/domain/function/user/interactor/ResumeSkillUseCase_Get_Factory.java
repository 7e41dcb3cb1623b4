/*
 * Supplies ResumeSkillUseCase.Get objects to Dagger. On each get(), the repository, thread
 * executor and post-execution thread are fetched from their providers and handed to newInstance,
 * which calls Get's package-private constructor. That constructor can be reached only because this
 * class is in the same package. The create overloads accept javax.inject or Dagger providers; both
 * lead to the one constructor, which only stores them.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSkillUseCase_Get_Factory implements Factory<ResumeSkillUseCase.Get> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeSkillUseCase_Get_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeSkillUseCase.Get get() {
    // Builds a new Get on every call. The providers are resolved again each time, so any reuse of
    // dependencies comes from their own scoping.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeSkillUseCase_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject provider is wrapped into the Dagger Provider type that the fields and
    // constructor require.
    return new ResumeSkillUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeSkillUseCase_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeSkillUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeSkillUseCase.Get newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Get's constructor has no access modifier, so this call compiles only from within the
    // interactor package.
    return new ResumeSkillUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
