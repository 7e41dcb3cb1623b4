/*
 * Supplies GetSearchFilterOptionsByKey instances to Dagger from providers of the filter
 * repository, thread executor and post-execution thread. The constructor stores the providers,
 * get() takes one value from each and builds the use case through newInstance, and the static
 * create overloads build this factory from either javax.inject or Dagger providers. The factory
 * keeps no use case between calls.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSearchFilterOptionsByKey_Factory implements Factory<GetSearchFilterOptionsByKey> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSearchFilterOptionsByKey_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSearchFilterOptionsByKey get() {
    // Queries all three providers on each call and returns a new GetSearchFilterOptionsByKey, so
    // two calls give two separate use case objects.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSearchFilterOptionsByKey_Factory create(
      javax.inject.Provider<FilterRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider, because the
    // constructor accepts only dagger.internal.Provider.
    return new GetSearchFilterOptionsByKey_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSearchFilterOptionsByKey_Factory create(
      Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Dagger providers are already the stored type, so they are kept as given.
    return new GetSearchFilterOptionsByKey_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Creates the use case from ready values without any provider; get() calls this too, so
   * construction happens in one place for both paths.
   */
  public static GetSearchFilterOptionsByKey newInstance(FilterRepository filterRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetSearchFilterOptionsByKey(filterRepository, threadExecutor, postExecutionThread);
  }
}
