/*
 * Supplies GetCompanyFollowJobsCount objects to the injection graph. It stores three providers,
 * for the follow repository, the thread executor and the post-execution thread, and resolves them
 * lazily. Nothing is fetched at construction; values are read only when get runs, and each get
 * call produces a new GetCompanyFollowJobsCount. A factory can be made through either create
 * overload or the public constructor, while newInstance is the direct path without providers.
 */
package com.m104.presentation.domain.function.follow.interactor;

import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyFollowJobsCount_Factory implements Factory<GetCompanyFollowJobsCount> {
  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Stores the providers without calling them, so a failing provider only surfaces when get is
   * called.
   */
  public GetCompanyFollowJobsCount_Factory(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCompanyFollowJobsCount get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * The javax.inject overload converts each argument through Providers.asDaggerProvider before
   * delegating to the constructor.
   */
  public static GetCompanyFollowJobsCount_Factory create(
      javax.inject.Provider<FollowRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyFollowJobsCount_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * The dagger Provider overload passes its arguments straight through.
   */
  public static GetCompanyFollowJobsCount_Factory create(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyFollowJobsCount_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Argument order must match the GetCompanyFollowJobsCount constructor: repository, thread
   * executor, then post-execution thread.
   */
  public static GetCompanyFollowJobsCount newInstance(
      FollowRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyFollowJobsCount(repository, threadExecutor, postExecutionThread);
  }
}
