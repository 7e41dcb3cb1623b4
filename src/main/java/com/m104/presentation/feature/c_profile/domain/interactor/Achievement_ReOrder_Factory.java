/*
 * Supplies Achievement.ReOrder objects through Dagger's Factory contract. The three providers are
 * stored at construction and are only asked for values when get() runs. Each call resolves the
 * repository and both executors at that moment and passes them to newInstance, which calls the
 * ReOrder constructor in the order repository, thread executor, post-execution thread. The two
 * create overloads differ only in provider type: one wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other keeps Dagger providers as they are.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Achievement_ReOrder_Factory implements Factory<Achievement.ReOrder> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Achievement_ReOrder_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public Achievement.ReOrder get() {
    // Nothing is cached here, so two calls to get() build two ReOrder objects. Whether those
    // objects share a repository or executor depends on what the providers return.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static Achievement_ReOrder_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_ReOrder_Factory(Providers.<ResumeRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  public static Achievement_ReOrder_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Achievement_ReOrder_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static Achievement.ReOrder newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Achievement.ReOrder(repository, threadExecutor, postExecutionThread);
  }
}
