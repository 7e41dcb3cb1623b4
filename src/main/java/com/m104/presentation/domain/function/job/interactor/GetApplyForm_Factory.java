/*
 * Supplies GetApplyForm use cases for dependency injection. It stores providers for a
 * JobInfoRepository, a ThreadExecutor and a PostExecutionThread. Each get() pulls one value from
 * each provider and constructs a GetApplyForm through newInstance, so the use case receives its
 * repository and both threads at construction. The create overloads build the factory from
 * javax.inject providers, adapted with Providers.asDaggerProvider, or from dagger.internal
 * providers, used directly.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetApplyForm_Factory implements Factory<GetApplyForm> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetApplyForm_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetApplyForm get() {
    // Returns a new GetApplyForm on each call. The providers are read left to right: repository,
    // executor, post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider so that the fields hold only the dagger.internal type.
   */
  public static GetApplyForm_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetApplyForm_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetApplyForm_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetApplyForm_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The arguments follow the GetApplyForm constructor's order. Changing either order would require
   * changing both together.
   */
  public static GetApplyForm newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetApplyForm(repository, threadExecutor, postExecutionThread);
  }
}
