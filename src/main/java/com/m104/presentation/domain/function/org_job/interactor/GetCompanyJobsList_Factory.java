/*
 * Builds GetCompanyJobsList objects for Dagger injection from three providers: a
 * CompanyJobsRepository, a ThreadExecutor and a PostExecutionThread. The providers are stored at
 * construction and resolved only when get is called. get passes their values to newInstance, and
 * so to the interactor's constructor.
 */
package com.m104.presentation.domain.function.org_job.interactor;

import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyJobsList_Factory implements Factory<GetCompanyJobsList> {
  /**
   * Held as a dagger.internal.Provider whichever create overload built the factory; final and set
   * once in the constructor.
   */
  private final Provider<CompanyJobsRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyJobsList_Factory(Provider<CompanyJobsRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Calls every provider on each invocation and returns a new interactor each time. Whether the
   * repository and executors are shared instances is decided by how those providers are bound.
   */
  @Override
  public GetCompanyJobsList get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider so the fields
   * keep one type.
   */
  public static GetCompanyJobsList_Factory create(
      javax.inject.Provider<CompanyJobsRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyJobsList_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyJobsList_Factory create(Provider<CompanyJobsRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyJobsList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction for callers that already hold the three dependencies; argument order must
   * match the GetCompanyJobsList constructor.
   */
  public static GetCompanyJobsList newInstance(CompanyJobsRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCompanyJobsList(repository, threadExecutor, postExecutionThread);
  }
}
