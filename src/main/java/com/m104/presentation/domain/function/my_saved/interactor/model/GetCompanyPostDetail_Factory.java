/*
 * Builds GetCompanyPostDetail use cases for Dagger from three providers: a CompanyRepository, a
 * ThreadExecutor and a PostExecutionThread. The constructor only stores the providers, and nothing
 * is resolved until get() runs. get() then asks each provider in turn and passes the results to
 * newInstance. Each get() call therefore makes a new GetCompanyPostDetail, and whether the three
 * dependencies are shared depends on the providers handed in. The two create overloads let callers
 * supply either javax.inject providers, which are wrapped, or Dagger's own Provider type.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyPostDetail_Factory implements Factory<GetCompanyPostDetail> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyPostDetail_Factory(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCompanyPostDetail get() {
    // Providers are read in constructor order (repository, thread executor, post-execution
    // thread), so a provider that throws stops the build before the use case exists.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyPostDetail_Factory create(javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyPostDetail_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyPostDetail_Factory create(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyPostDetail_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyPostDetail newInstance(CompanyRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyPostDetail(repository, threadExecutor, postExecutionThread);
  }
}
