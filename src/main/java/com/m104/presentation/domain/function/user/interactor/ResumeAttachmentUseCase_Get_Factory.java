/*
 * Supplies ResumeAttachmentUseCase.Get objects to Dagger from three providers: the user profile
 * repository, a thread executor and a post-execution thread. One of the create overloads builds
 * the factory and the constructor stores the providers. Each get() then pulls one value from every
 * provider and passes them to newInstance, which calls the use case constructor. Nothing is
 * cached, so each get() returns a new use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeAttachmentUseCase_Get_Factory implements Factory<ResumeAttachmentUseCase.Get> {
  /**
   * Providers are read only inside get(), so dependencies are fetched when a use case is built,
   * not when the factory is made.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeAttachmentUseCase_Get_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeAttachmentUseCase.Get get() {
    // The providers are asked in argument order: repository, thread executor, then post-execution
    // thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeAttachmentUseCase_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Overload for javax.inject providers. Each one is adapted with Providers.asDaggerProvider, so
    // the fields always hold dagger.internal.Provider instances.
    return new ResumeAttachmentUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeAttachmentUseCase_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Java picks this overload when the arguments are statically typed as
    // dagger.internal.Provider, and stores them unwrapped.
    return new ResumeAttachmentUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeAttachmentUseCase.Get newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Static path that get() also uses. Code that already holds the concrete dependencies can
    // build the use case without providers.
    return new ResumeAttachmentUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
