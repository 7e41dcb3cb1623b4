/*
 * Supplies GetFilterSuggestion instances to Dagger from providers of the filter repository, thread
 * executor and post-execution thread. The constructor keeps the three providers, get() draws one
 * value from each and hands them to newInstance, and the static create overloads accept either
 * javax.inject or Dagger providers. No instance is held between calls.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetFilterSuggestion_Factory implements Factory<GetFilterSuggestion> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFilterSuggestion_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFilterSuggestion get() {
    // Every call reads all three providers again and constructs a separate GetFilterSuggestion, so
    // callers must not expect to share state through this factory.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFilterSuggestion_Factory create(
      javax.inject.Provider<FilterRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts each javax.inject.Provider with Providers.asDaggerProvider so the stored fields
    // keep the single dagger.internal.Provider type.
    return new GetFilterSuggestion_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetFilterSuggestion_Factory create(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFilterSuggestion_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from supplied values and bypasses the providers; get() uses it
   * too, so both paths build the object the same way.
   */
  public static GetFilterSuggestion newInstance(FilterRepository filterRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetFilterSuggestion(filterRepository, threadExecutor, postExecutionThread);
  }
}
