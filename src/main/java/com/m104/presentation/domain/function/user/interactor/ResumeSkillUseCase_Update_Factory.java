/*
 * Supplies ResumeSkillUseCase.Update objects to Dagger, in the same way as the Get factory. Three
 * providers are stored at construction and resolved on each get(); the resulting repository,
 * executor and post-execution thread go to newInstance, which calls Update's package-private
 * constructor. Either create overload can build the factory: the javax.inject variant wraps each
 * provider first, and the Dagger variant passes them straight through.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSkillUseCase_Update_Factory implements Factory<ResumeSkillUseCase.Update> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeSkillUseCase_Update_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeSkillUseCase.Update get() {
    // Resolves the providers in constructor order and returns a new Update each time; this factory
    // never caches an Update.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeSkillUseCase_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts each javax.inject provider so it fits the dagger.internal.Provider fields.
    return new ResumeSkillUseCase_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeSkillUseCase_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeSkillUseCase_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeSkillUseCase.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Usable directly by code that already holds the three dependencies, skipping the providers
    // entirely.
    return new ResumeSkillUseCase.Update(repository, threadExecutor, postExecutionThread);
  }
}
