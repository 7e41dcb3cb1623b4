/*
 * Supplies ResumeEducationUseCase.Add objects to Dagger from providers of the repository, the
 * thread executor and the post-execution thread. A create overload builds the factory, and the
 * constructor keeps the providers. Each get() asks every provider once and hands the three values
 * to newInstance, which calls the package-private Add constructor. No result is cached, so each
 * get() gives a distinct use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEducationUseCase_Add_Factory implements Factory<ResumeEducationUseCase.Add> {
  /**
   * Only read in get(), so providers are consulted when a use case is built.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeEducationUseCase_Add_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeEducationUseCase.Add get() {
    // Providers are asked in argument order: repository, thread executor, post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeEducationUseCase_Add_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers with Providers.asDaggerProvider, so the fields always hold
    // dagger.internal.Provider.
    return new ResumeEducationUseCase_Add_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeEducationUseCase_Add_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Taken for arguments typed as dagger.internal.Provider, which are stored as they are.
    return new ResumeEducationUseCase_Add_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeEducationUseCase.Add newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Concrete-dependency path that get() also uses.
    return new ResumeEducationUseCase.Add(repository, threadExecutor, postExecutionThread);
  }
}
