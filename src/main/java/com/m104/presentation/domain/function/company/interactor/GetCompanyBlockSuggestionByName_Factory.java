/*
 * Produces GetCompanyBlockSuggestionByName use cases for Dagger from providers of a
 * CompanyRepository, a ThreadExecutor and a PostExecutionThread. The three providers are kept in
 * final fields set by the constructor. Each get() pulls a fresh value from each one and hands them
 * to newInstance, which always calls the public use case constructor, so no two get() calls return
 * the same object. The create overloads differ only in provider type: javax.inject providers are
 * wrapped, while Dagger providers are stored as given.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyBlockSuggestionByName_Factory
    implements Factory<GetCompanyBlockSuggestionByName> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyBlockSuggestionByName_Factory(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Dependencies are fetched in the order repository, thread executor, post-execution thread; a
   * null provider throws here because the constructor accepts it without checking.
   */
  @Override
  public GetCompanyBlockSuggestionByName get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyBlockSuggestionByName_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockSuggestionByName_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores Dagger-typed providers directly; an argument of that static type selects this overload
   * instead of the wrapping one.
   */
  public static GetCompanyBlockSuggestionByName_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockSuggestionByName_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyBlockSuggestionByName newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyBlockSuggestionByName(repository, threadExecutor, postExecutionThread);
  }
}
