/*
 * Creates GetSavedCompanyList use cases for Dagger from providers of a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are captured in the constructor. get()
 * fetches one value from each provider and hands them to newInstance to call the use case
 * constructor. Both create overloads end in the same constructor, and the javax.inject variant
 * first adapts its arguments.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSavedCompanyList_Factory implements Factory<GetSavedCompanyList> {
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSavedCompanyList_Factory(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSavedCompanyList get() {
    // Returns a new GetSavedCompanyList per call. The repository and executors are shared across
    // calls only if the providers hand back the same objects.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSavedCompanyList_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject.Provider is converted with Providers.asDaggerProvider before storage.
    return new GetSavedCompanyList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSavedCompanyList_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSavedCompanyList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case straight from concrete dependencies. get() relies on this after resolving
   * its providers.
   */
  public static GetSavedCompanyList newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetSavedCompanyList(repository, threadExecutor, postExecutionThread);
  }
}
