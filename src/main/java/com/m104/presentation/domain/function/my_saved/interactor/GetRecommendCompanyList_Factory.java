/*
 * Supplies Dagger with GetRecommendCompanyList objects, each built from a CompanyRepository, a
 * ThreadExecutor and a PostExecutionThread. Three providers are held from construction on. get()
 * resolves all three and forwards them to newInstance, which invokes the use case constructor.
 * Callers holding javax.inject providers use the first create overload, which converts them. The
 * second create overload takes Dagger providers unchanged.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetRecommendCompanyList_Factory implements Factory<GetRecommendCompanyList> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetRecommendCompanyList_Factory(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetRecommendCompanyList get() {
    // Resolves the providers on every call, so repeated get() calls return distinct use case
    // objects. Any sharing of their dependencies comes from the providers' own scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetRecommendCompanyList_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider to the Dagger Provider type the
    // constructor requires.
    return new GetRecommendCompanyList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetRecommendCompanyList_Factory create(
      Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetRecommendCompanyList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Direct construction path that needs no providers. get() uses it after resolving its providers.
   */
  public static GetRecommendCompanyList newInstance(
      CompanyRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetRecommendCompanyList(repository, threadExecutor, postExecutionThread);
  }
}
