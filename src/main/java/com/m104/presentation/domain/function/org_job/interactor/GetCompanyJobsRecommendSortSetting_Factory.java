/*
 * Supplies GetCompanyJobsRecommendSortSetting instances to Dagger from a CompanyJobsRepository, a
 * ThreadExecutor and a PostExecutionThread. Construction only stores the providers. Each get
 * resolves all three in that order and hands them to newInstance.
 */
package com.m104.presentation.domain.function.org_job.interactor;

import com.m104.presentation.domain.function.org_job.repository.CompanyJobsRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyJobsRecommendSortSetting_Factory implements Factory<GetCompanyJobsRecommendSortSetting> {
  /**
   * None of the providers is called until get, so building the factory does not create the
   * repository or executors.
   */
  private final Provider<CompanyJobsRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyJobsRecommendSortSetting_Factory(Provider<CompanyJobsRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * No caching: two calls to get yield two distinct GetCompanyJobsRecommendSortSetting objects,
   * each built from whatever the providers return at that moment.
   */
  @Override
  public GetCompanyJobsRecommendSortSetting get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Overload for javax.inject providers; each is adapted with Providers.asDaggerProvider before
   * reaching the constructor.
   */
  public static GetCompanyJobsRecommendSortSetting_Factory create(
      javax.inject.Provider<CompanyJobsRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyJobsRecommendSortSetting_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider, passed through unchanged.
   */
  public static GetCompanyJobsRecommendSortSetting_Factory create(
      Provider<CompanyJobsRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyJobsRecommendSortSetting_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Bypasses the providers entirely; the parameters go straight to the interactor constructor in
   * repository, thread executor, post-execution thread order.
   */
  public static GetCompanyJobsRecommendSortSetting newInstance(CompanyJobsRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCompanyJobsRecommendSortSetting(repository, threadExecutor, postExecutionThread);
  }
}
