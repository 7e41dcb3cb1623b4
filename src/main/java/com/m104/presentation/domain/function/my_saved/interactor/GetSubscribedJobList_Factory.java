/*
 * Gives Dagger a way to build GetSubscribedJobList from providers of a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread. The providers are kept from construction. get()
 * resolves each one and routes the results through newInstance to the use case constructor. One
 * create overload takes javax.inject providers and wraps them, and the other takes Dagger
 * providers directly.
 */
package com.m104.presentation.domain.function.my_saved.interactor;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetSubscribedJobList_Factory implements Factory<GetSubscribedJobList> {
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetSubscribedJobList_Factory(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSubscribedJobList get() {
    // Every invocation yields a separate GetSubscribedJobList. Shared dependencies arise only from
    // the providers' scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSubscribedJobList_Factory create(
      javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider so all stored fields
    // have one type.
    return new GetSubscribedJobList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSubscribedJobList_Factory create(
      Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetSubscribedJobList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case from concrete dependencies without providers, and is also the final step
   * of get().
   */
  public static GetSubscribedJobList newInstance(
      MySavedRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetSubscribedJobList(repository, threadExecutor, postExecutionThread);
  }
}
