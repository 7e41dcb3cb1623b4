/*
 * Creates GetCompanyFollowJobs for injection by combining a follow repository with the thread
 * executor and post-execution thread, each taken from its own provider. Because the providers are
 * held rather than their results, every get call reads all three anew and returns a new
 * GetCompanyFollowJobs instance. Java overload resolution picks between the two create methods
 * based on the provider type passed in.
 */
package com.m104.presentation.domain.function.follow.interactor;

import com.m104.presentation.domain.function.follow.repository.FollowRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyFollowJobs_Factory implements Factory<GetCompanyFollowJobs> {
  private final Provider<FollowRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyFollowJobs_Factory(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * If any provider throws, no instance is built, since all three values are read before the
   * constructor runs.
   */
  @Override
  public GetCompanyFollowJobs get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Used when callers hold javax.inject providers; each one is wrapped so that the fields keep the
   * dagger Provider type.
   */
  public static GetCompanyFollowJobs_Factory create(
      javax.inject.Provider<FollowRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyFollowJobs_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyFollowJobs_Factory create(
      Provider<FollowRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyFollowJobs_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The static path for building from ready values; it is the same call that get makes after
   * resolving its providers.
   */
  public static GetCompanyFollowJobs newInstance(
      FollowRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyFollowJobs(repository, threadExecutor, postExecutionThread);
  }
}
