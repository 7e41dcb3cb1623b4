/*
 * Supplies Autobiography.Get objects for dependency injection. The factory keeps three providers
 * and reads them lazily, once per get() call, feeding the results to the Get constructor through
 * newInstance. Every call therefore yields a new Get. Any sharing of the repository or executors
 * between calls comes from the providers themselves.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Autobiography_Get_Factory implements Factory<Autobiography.Get> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public Autobiography_Get_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Queries the providers in this order: repository, thread executor, post-execution thread. An
   * exception from any of them propagates and no Get is built.
   */
  @Override
  public Autobiography.Get get() {
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider before storing them.
   */
  public static Autobiography_Get_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Get_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Used when the providers are already Dagger providers; they are stored without adaptation.
   */
  public static Autobiography_Get_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new Autobiography_Get_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the Get constructor directly, so a caller holding a repository and both executors can
   * skip the providers entirely.
   */
  public static Autobiography.Get newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new Autobiography.Get(repository, threadExecutor, postExecutionThread);
  }
}
