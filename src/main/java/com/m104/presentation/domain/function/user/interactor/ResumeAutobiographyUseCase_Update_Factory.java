/*
 * Supplies ResumeAutobiographyUseCase.Update objects to Dagger from three providers: the
 * repository, the thread executor and the post-execution thread. A create overload or the
 * constructor stores the providers. Each get() draws one value from every provider and forwards
 * them to newInstance. newInstance invokes the package-private Update constructor from within the
 * same package. No instance is kept, so every get() produces a separate update use case.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeAutobiographyUseCase_Update_Factory implements Factory<ResumeAutobiographyUseCase.Update> {
  /**
   * Dereferenced only in get(), so provider values are fetched each time a use case is built.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeAutobiographyUseCase_Update_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeAutobiographyUseCase.Update get() {
    // Evaluation follows argument order: repository, then thread executor, then post-execution
    // thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeAutobiographyUseCase_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts javax.inject providers through Providers.asDaggerProvider, so both create paths
    // store the same provider type.
    return new ResumeAutobiographyUseCase_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeAutobiographyUseCase_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Picked for arguments statically typed as dagger.internal.Provider, which it keeps unchanged.
    return new ResumeAutobiographyUseCase_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeAutobiographyUseCase.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Builds the use case straight from concrete dependencies; get() routes through here.
    return new ResumeAutobiographyUseCase.Update(repository, threadExecutor, postExecutionThread);
  }
}
