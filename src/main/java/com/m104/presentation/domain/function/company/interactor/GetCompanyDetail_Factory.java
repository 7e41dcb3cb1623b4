/*
 * Creates GetCompanyDetail objects for Dagger from providers of a CompanyRepository, a
 * ThreadExecutor and a PostExecutionThread, held in final fields. A get() call draws one value
 * from each provider and forwards them to newInstance, which constructs a new GetCompanyDetail
 * every time, so this class holds no instance. Providers reach the constructor through create: the
 * javax.inject variant wraps each one, and the Dagger variant passes them through as they are.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyDetail_Factory implements Factory<GetCompanyDetail> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyDetail_Factory(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Reads the repository provider first, then the two executor providers; a null provider stored
   * by the constructor fails only when this runs.
   */
  @Override
  public GetCompanyDetail get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject provider so the stored fields always hold Dagger's Provider type.
   */
  public static GetCompanyDetail_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyDetail_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyDetail_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyDetail_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyDetail newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyDetail(repository, threadExecutor, postExecutionThread);
  }
}
