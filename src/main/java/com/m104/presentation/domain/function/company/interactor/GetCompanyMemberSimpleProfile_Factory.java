/*
 * Supplies GetCompanyMemberSimpleProfile instances for Dagger from three stored providers: a
 * CompanyRepository, a ThreadExecutor and a PostExecutionThread. Each get() call fetches a fresh
 * value from every provider and builds the use case through newInstance, so repeated calls return
 * different objects. The paired create methods differ only in which Provider type they accept:
 * javax.inject providers are adapted through Providers.asDaggerProvider, while Dagger providers go
 * in unchanged. newInstance is the direct path for callers holding ready dependencies.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyMemberSimpleProfile_Factory
    implements Factory<GetCompanyMemberSimpleProfile> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyMemberSimpleProfile_Factory(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Resolves the providers in constructor-argument order; the constructor does not null-check
   * them, so a missing provider shows up here as a NullPointerException.
   */
  @Override
  public GetCompanyMemberSimpleProfile get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyMemberSimpleProfile_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyMemberSimpleProfile_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * A Dagger-typed provider matches this overload and is stored without wrapping.
   */
  public static GetCompanyMemberSimpleProfile_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyMemberSimpleProfile_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyMemberSimpleProfile newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyMemberSimpleProfile(repository, threadExecutor, postExecutionThread);
  }
}
