/*
 * Builds GetCompanyPostList instances for Dagger from three providers: a CompanyRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are stored once at construction. Every
 * get() pulls a value from each one and passes the three to newInstance, which calls the use case
 * constructor. The two create overloads differ only in the provider type they accept, and the
 * javax.inject one wraps its arguments first.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyPostList_Factory implements Factory<GetCompanyPostList> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyPostList_Factory(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCompanyPostList get() {
    // Each call builds a new GetCompanyPostList. Whether the repository and executors are shared
    // between calls depends only on how the supplied providers scope them.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyPostList_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject.Provider so the fields always hold Dagger Provider types, whichever
    // overload was used.
    return new GetCompanyPostList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyPostList_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyPostList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Takes ready dependencies and bypasses the providers. get() also routes through here, so
   * construction happens in one place.
   */
  public static GetCompanyPostList newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyPostList(repository, threadExecutor, postExecutionThread);
  }
}
