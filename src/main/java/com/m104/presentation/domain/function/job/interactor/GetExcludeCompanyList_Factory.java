/*
 * Supplies GetExcludeCompanyList use cases for dependency injection. Unlike the other factories in
 * this package, it draws its repository from a CompanyRepository provider rather than a
 * JobInfoRepository one. That provider sits beside a ThreadExecutor provider and a
 * PostExecutionThread provider. get() reads all three and passes them to newInstance, which calls
 * the GetExcludeCompanyList constructor. The create overloads accept either javax.inject
 * providers, which are adapted first, or dagger.internal providers, which are stored as given.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetExcludeCompanyList_Factory implements Factory<GetExcludeCompanyList> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetExcludeCompanyList_Factory(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetExcludeCompanyList get() {
    // Every call constructs a new GetExcludeCompanyList. The CompanyRepository provider is read
    // first, then the executor, then the post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Providers.asDaggerProvider converts each javax.inject provider, so the stored fields share one
   * type.
   */
  public static GetExcludeCompanyList_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetExcludeCompanyList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetExcludeCompanyList_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetExcludeCompanyList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The first parameter is a CompanyRepository, which matches the GetExcludeCompanyList
   * constructor.
   */
  public static GetExcludeCompanyList newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetExcludeCompanyList(repository, threadExecutor, postExecutionThread);
  }
}
