/*
 * Dagger factory for GetSearchHashTagAdList: holds one provider per constructor argument and, on each get(),
 * builds a new GetSearchHashTagAdList from their current values through newInstance.
 */
package com.m104.presentation.domain.function.ad.interactor;

import com.m104.presentation.domain.function.ad.repository.AdRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * No instance is cached, so every get call builds a separate GetSearchHashTagAdList.
 */
public final class GetSearchHashTagAdList_Factory implements Factory<GetSearchHashTagAdList> {
  /**
   * Keeping providers rather than values delays every lookup until get runs.
   */
  private final Provider<AdRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The constructor stores the Dagger providers as passed, with no validation.
   */
  public GetSearchHashTagAdList_Factory(
      Provider<AdRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetSearchHashTagAdList get() {
    // The providers are asked in constructor order: repository, thread executor, post-execution
    // thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetSearchHashTagAdList_Factory create(
      javax.inject.Provider<AdRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Standard javax.inject providers are each wrapped with Providers.asDaggerProvider to fit the
    // Dagger-typed fields.
    return new GetSearchHashTagAdList_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetSearchHashTagAdList_Factory create(
      Provider<AdRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Dagger providers need no adapter, so this overload stores them as they are.
    return new GetSearchHashTagAdList_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetSearchHashTagAdList newInstance(
      AdRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    // Outside this package the use case can only be built through here, because its constructor is
    // package-private. It takes ready values rather than providers.
    return new GetSearchHashTagAdList(repository, threadExecutor, postExecutionThread);
  }
}
