/*
 * Supplies GetFocusCompanyStatus instances to Dagger, built from a MySavedRepository, a
 * ThreadExecutor and a PostExecutionThread. Only the three providers are kept as state; they are
 * set once in the constructor and never replaced. A call to get() resolves each provider and hands
 * the values to newInstance, which calls the use case constructor, so every get() yields a fresh
 * object. newInstance is static and can also be used directly when the dependencies are already at
 * hand, skipping the providers.
 */
package com.m104.presentation.domain.function.my_saved.interactor.model;

import com.m104.presentation.domain.function.my_saved.repository.MySavedRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetFocusCompanyStatus_Factory implements Factory<GetFocusCompanyStatus> {
  private final Provider<MySavedRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetFocusCompanyStatus_Factory(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetFocusCompanyStatus get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetFocusCompanyStatus_Factory create(javax.inject.Provider<MySavedRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // javax.inject providers are wrapped by Providers.asDaggerProvider so the fields always hold
    // Dagger's Provider type, whichever create overload is used.
    return new GetFocusCompanyStatus_Factory(Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetFocusCompanyStatus_Factory create(Provider<MySavedRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetFocusCompanyStatus_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetFocusCompanyStatus newInstance(MySavedRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Arguments must stay in the order repository, thread executor, post-execution thread,
    // matching both get() and the constructor.
    return new GetFocusCompanyStatus(repository, threadExecutor, postExecutionThread);
  }
}
