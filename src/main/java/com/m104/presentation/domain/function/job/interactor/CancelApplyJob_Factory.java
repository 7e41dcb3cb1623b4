/*
 * Supplies CancelApplyJob objects for dependency injection. It holds three providers: one for the
 * job repository, one for the thread executor and one for the post-execution thread. On each get()
 * it pulls one value from each provider and passes them to the CancelApplyJob constructor. The two
 * create overloads build the factory from either provider type. newInstance is the one place that
 * calls the constructor, and code can call it directly with ready-made dependencies.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CancelApplyJob_Factory implements Factory<CancelApplyJob> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CancelApplyJob_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CancelApplyJob get() {
    // Every call builds a new CancelApplyJob. The providers are queried in the order repository,
    // executor, post-execution thread, because Java evaluates arguments left to right.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, so the fields always hold
   * dagger.internal providers whichever overload is used.
   */
  public static CancelApplyJob_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CancelApplyJob_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Takes providers that are already the internal type and stores them as given, with no wrapping.
   */
  public static CancelApplyJob_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CancelApplyJob_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static CancelApplyJob newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new CancelApplyJob(repository, threadExecutor, postExecutionThread);
  }
}
