/*
 * Supplies GetSimilarCompany instances to Dagger from three providers: the company repository, the
 * thread executor and the post-execution thread. The constructor only stores the providers. get()
 * takes one value from each and passes them to newInstance. The two static create overloads build
 * the factory from either javax.inject or Dagger providers. Nothing is cached here.
 */
package com.m104.presentation.domain.function.company.interactor.model;

import com.m104.presentation.domain.function.company.repository.CompanyRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSimilarCompany_Factory implements Factory<GetSimilarCompany> {
  private final Provider<CompanyRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSimilarCompany_Factory(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSimilarCompany get() {
    // Each call asks every provider again and constructs a new GetSimilarCompany, so two calls
    // never return the same use case object.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSimilarCompany_Factory create(
      javax.inject.Provider<CompanyRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so that all three stored
    // fields share the dagger.internal.Provider type used by get().
    return new GetSimilarCompany_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSimilarCompany_Factory create(Provider<CompanyRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Dagger providers are stored as given, with no wrapping.
    return new GetSimilarCompany_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from ready values without touching any provider; get() also goes
   * through here, so both paths share one construction.
   */
  public static GetSimilarCompany newInstance(CompanyRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSimilarCompany(repository, threadExecutor, postExecutionThread);
  }
}
