/*
 * Supplies ResumeAutobiographyUseCase.Get objects to Dagger from providers of the repository, the
 * thread executor and the post-execution thread. A create overload builds the factory, and the
 * constructor stores the providers. Each get() pulls one value from every provider and passes them
 * to newInstance. newInstance calls the package-private Get constructor, which it can reach
 * because it is in the same package. Nothing is cached, so each get() yields a fresh use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeAutobiographyUseCase_Get_Factory implements Factory<ResumeAutobiographyUseCase.Get> {
  /**
   * Read only in get(), so dependencies are obtained per use case rather than at factory creation.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeAutobiographyUseCase_Get_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeAutobiographyUseCase.Get get() {
    // Providers are queried in parameter order: repository, thread executor, post-execution
    // thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeAutobiographyUseCase_Get_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider, so the stored fields are
    // always dagger.internal.Provider.
    return new ResumeAutobiographyUseCase_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeAutobiographyUseCase_Get_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Used when the arguments are already dagger.internal.Provider, and stores them without
    // wrapping.
    return new ResumeAutobiographyUseCase_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeAutobiographyUseCase.Get newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Direct constructor call shared with get(); it needs concrete dependencies and no providers.
    return new ResumeAutobiographyUseCase.Get(repository, threadExecutor, postExecutionThread);
  }
}
