/*
 * Produces MasterResumeRequirementUseCase.Get objects for Dagger. The factory keeps three
 * providers. On each get() it draws a repository, a thread executor and a post-execution thread
 * from them and hands them to the Get constructor through newInstance. The two static create
 * overloads build the factory: one wraps javax.inject providers, the other stores Dagger providers
 * as they are.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MasterResumeRequirementUseCase_Get_Factory implements Factory<MasterResumeRequirementUseCase.Get> {
  /**
   * Set once in the constructor and read again on every get(), so whether the same dependency
   * comes back each time is decided by the provider, not by this factory.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MasterResumeRequirementUseCase_Get_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MasterResumeRequirementUseCase.Get get() {  
    // Every call builds a new Get, asking the providers in constructor order: repository,
    // executor, then post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MasterResumeRequirementUseCase_Get_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so the constructor, which
    // accepts only Dagger providers, can store them.
    return new MasterResumeRequirementUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static MasterResumeRequirementUseCase_Get_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new MasterResumeRequirementUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build a Get without going through any
   * provider.
   */
  public static MasterResumeRequirementUseCase.Get newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    return new MasterResumeRequirementUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
