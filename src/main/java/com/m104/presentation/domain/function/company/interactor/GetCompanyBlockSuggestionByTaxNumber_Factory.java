/*
 * Creates GetCompanyBlockSuggestionByTaxNumber use cases for Dagger. It holds providers for a
 * CompanyRepository, a ThreadExecutor and a PostExecutionThread, fixed at construction. Every
 * get() call reads each provider once and passes the three values to newInstance, which calls the
 * public constructor, so a new use case comes back each time. The first create overload wraps
 * javax.inject providers with Providers.asDaggerProvider. The second stores Dagger providers
 * unchanged, and newInstance serves callers who already have the dependencies.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyBlockSuggestionByTaxNumber_Factory
    implements Factory<GetCompanyBlockSuggestionByTaxNumber> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyBlockSuggestionByTaxNumber_Factory(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Values are taken from the providers in argument order; a null provider is not caught at
   * construction and throws a NullPointerException here.
   */
  @Override
  public GetCompanyBlockSuggestionByTaxNumber get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyBlockSuggestionByTaxNumber_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockSuggestionByTaxNumber_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * A provider statically typed as Dagger's Provider resolves to this overload and is kept without
   * an adapter.
   */
  public static GetCompanyBlockSuggestionByTaxNumber_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockSuggestionByTaxNumber_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyBlockSuggestionByTaxNumber newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyBlockSuggestionByTaxNumber(repository, threadExecutor, postExecutionThread);
  }
}
