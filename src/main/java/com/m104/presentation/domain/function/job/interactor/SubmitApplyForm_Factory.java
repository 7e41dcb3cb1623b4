package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Produces SubmitApplyForm use cases for Dagger from stored providers of a JobInfoRepository, a
 * ThreadExecutor and a PostExecutionThread. get() resolves the three providers and passes them to
 * newInstance, which calls the SubmitApplyForm constructor. No instance is cached here, so each
 * get() returns a new use case unless the component that owns this factory applies a scope.
 */
public final class SubmitApplyForm_Factory implements Factory<SubmitApplyForm> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SubmitApplyForm_Factory(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Pulls repository, executor and post-execution thread in constructor order on every call; the
   * providers decide whether those values are shared.
   */
  @Override
  public SubmitApplyForm get() {
    return newInstance(
        repositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider with Providers.asDaggerProvider because the fields accept
   * only dagger.internal.Provider; the built factory is otherwise the same as from the sibling
   * overload.
   */
  public static SubmitApplyForm_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubmitApplyForm_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static SubmitApplyForm_Factory create(Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SubmitApplyForm_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds SubmitApplyForm directly from resolved dependencies in constructor order, without
   * consulting any provider.
   */
  public static SubmitApplyForm newInstance(JobInfoRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new SubmitApplyForm(repository, threadExecutor, postExecutionThread);
  }
}
