/*
 * Supplies ExcludeCompany.Add objects for dependency injection. The factory stores three
 * providers, for the job repository, the thread executor and the post-execution thread. Each get()
 * draws one value from every provider and constructs a new Add through newInstance. The two create
 * overloads differ only in the provider type they accept: javax.inject providers are adapted with
 * Providers.asDaggerProvider, and dagger.internal providers are used as they come.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExcludeCompany_Add_Factory implements Factory<ExcludeCompany.Add> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExcludeCompany_Add_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExcludeCompany.Add get() {
    // Each call returns a new ExcludeCompany.Add. The providers are read in argument order:
    // repository, executor, post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers so that every field holds the dagger.internal type.
   */
  public static ExcludeCompany_Add_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_Add_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ExcludeCompany_Add_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_Add_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The only place this factory constructs ExcludeCompany.Add. It can also be called directly with
   * concrete dependencies, bypassing the providers.
   */
  public static ExcludeCompany.Add newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExcludeCompany.Add(repository, threadExecutor, postExecutionThread);
  }
}
