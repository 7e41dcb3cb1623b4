/*
 * Supplies GetCertForLang instances to Dagger from providers of the filter repository, thread
 * executor and post-execution thread. The constructor stores the providers, and get() reads each
 * one and builds the use case through newInstance. The static create overloads accept javax.inject
 * or Dagger providers.
 */
package com.m104.presentation.domain.function.filter.interactor;

import com.m104.presentation.domain.function.filter.repository.FilterRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCertForLang_Factory implements Factory<GetCertForLang> {
  private final Provider<FilterRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCertForLang_Factory(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCertForLang get() {
    // Asks all three providers afresh on every call and returns a new GetCertForLang each time,
    // since this factory keeps no instance.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCertForLang_Factory create(
      javax.inject.Provider<FilterRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts each javax.inject.Provider with Providers.asDaggerProvider, because the fields and
    // the constructor accept only dagger.internal.Provider.
    return new GetCertForLang_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCertForLang_Factory create(Provider<FilterRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCertForLang_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Can call GetCertForLang's package-private constructor because both classes sit in the same
   * package, and moving either class elsewhere would break this call.
   */
  public static GetCertForLang newInstance(FilterRepository filterRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetCertForLang(filterRepository, threadExecutor, postExecutionThread);
  }
}
