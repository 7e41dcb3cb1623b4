/*
 * Supplies ResumeEducationUseCase.Delete objects to Dagger from three providers: the repository,
 * the thread executor and the post-execution thread. Either create overload leads to the
 * constructor, which stores the providers. Every get() draws one value from each provider and
 * passes them to newInstance. newInstance constructs Delete through its package-private
 * constructor. Nothing is retained, so repeated get() calls produce separate delete use cases.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeEducationUseCase_Delete_Factory implements Factory<ResumeEducationUseCase.Delete> {
  /**
   * Dereferenced only in get(), so dependencies are fetched per built use case.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeEducationUseCase_Delete_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeEducationUseCase.Delete get() {
    // Providers are resolved left to right: repository, thread executor, then post-execution
    // thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeEducationUseCase_Delete_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps javax.inject providers via Providers.asDaggerProvider, so both create paths end with
    // the same field types.
    return new ResumeEducationUseCase_Delete_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeEducationUseCase_Delete_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Used when the arguments are already dagger.internal.Provider, and keeps them unwrapped.
    return new ResumeEducationUseCase_Delete_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeEducationUseCase.Delete newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds Delete straight from concrete dependencies; get() delegates here.
    return new ResumeEducationUseCase.Delete(repository, threadExecutor, postExecutionThread);
  }
}
