/*
 * Supplies ExcludeCompany.AddAndTraceIndustry objects, a type nested inside ExcludeCompany, for
 * dependency injection. The factory keeps providers for a JobInfoRepository, a ThreadExecutor and
 * a PostExecutionThread. get() asks each provider for a value and hands the three values to
 * newInstance, which calls the constructor. The create overloads let the factory start from
 * javax.inject providers, which are adapted first, or from dagger.internal providers, which are
 * stored directly.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExcludeCompany_AddAndTraceIndustry_Factory implements Factory<ExcludeCompany.AddAndTraceIndustry> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExcludeCompany_AddAndTraceIndustry_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExcludeCompany.AddAndTraceIndustry get() {
    // Builds a fresh object on every call, so two injections never share one AddAndTraceIndustry
    // through this factory. The providers are read left to right: repository, then executor, then
    // post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Each javax.inject provider is adapted with Providers.asDaggerProvider before storage, so the
   * constructor sees only one provider type.
   */
  public static ExcludeCompany_AddAndTraceIndustry_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_AddAndTraceIndustry_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ExcludeCompany_AddAndTraceIndustry_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_AddAndTraceIndustry_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The constructor arguments must stay in this order, repository then executor then
   * post-execution thread, to match the AddAndTraceIndustry constructor.
   */
  public static ExcludeCompany.AddAndTraceIndustry newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExcludeCompany.AddAndTraceIndustry(repository, threadExecutor, postExecutionThread);
  }
}
