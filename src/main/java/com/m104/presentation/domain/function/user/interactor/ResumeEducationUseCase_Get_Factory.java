/*
 * Supplies ResumeEducationUseCase.Get objects to Dagger from providers of the repository, the
 * thread executor and the post-execution thread. A create overload builds the factory, and the
 * constructor stores the providers. Each get() pulls one value from every provider and gives them
 * to newInstance, which calls the package-private Get constructor. Because nothing is cached, each
 * get() returns a new read use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEducationUseCase_Get_Factory implements Factory<ResumeEducationUseCase.Get> {
  /**
   * Read only inside get(), so provider work happens per use case and not at factory creation.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeEducationUseCase_Get_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeEducationUseCase.Get get() {
    // Provider order follows the parameters: repository, thread executor, post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeEducationUseCase_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts javax.inject providers through Providers.asDaggerProvider before storing them.
    return new ResumeEducationUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeEducationUseCase_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Picked for arguments statically typed as dagger.internal.Provider, which it stores
    // unchanged.
    return new ResumeEducationUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeEducationUseCase.Get newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Shared construction path for get() and for code that holds the concrete dependencies.
    return new ResumeEducationUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
