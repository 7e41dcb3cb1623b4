/*
 * Supplies GetSearchFilterOption instances to Dagger from providers of the filter repository,
 * thread executor and post-execution thread. The constructor only records the providers, and get()
 * reads each one and passes the values to newInstance. The two create overloads differ only in
 * whether they take javax.inject or Dagger providers.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSearchFilterOption_Factory implements Factory<GetSearchFilterOption> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSearchFilterOption_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSearchFilterOption get() {
    // Reads the providers on every call and returns a newly constructed GetSearchFilterOption, so
    // no use case object is shared between calls.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSearchFilterOption_Factory create(
      javax.inject.Provider<FilterRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so that every field holds a
    // dagger.internal.Provider, whichever overload built the factory.
    return new GetSearchFilterOption_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSearchFilterOption_Factory create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSearchFilterOption_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs the use case straight from given values with no provider lookup; get() delegates
   * here, so both paths stay in step if the constructor changes.
   */
  public static GetSearchFilterOption newInstance(FilterRepository filterRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSearchFilterOption(filterRepository, threadExecutor, postExecutionThread);
  }
}
