/*
 * Supplies ExcludeCompany.RemoveAll objects for dependency injection. It keeps one provider each
 * for a JobInfoRepository, a ThreadExecutor and a PostExecutionThread, all fixed at construction.
 * When get() is called, the factory reads every provider once and passes the values to
 * newInstance, which calls the RemoveAll constructor. The create overloads accept either
 * javax.inject providers, which are wrapped first, or dagger.internal providers, which are stored
 * unchanged.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExcludeCompany_RemoveAll_Factory implements Factory<ExcludeCompany.RemoveAll> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExcludeCompany_RemoveAll_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExcludeCompany.RemoveAll get() {
    // No caching happens here: each call yields a new RemoveAll instance. The dependencies are
    // fetched left to right, repository first.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Each provider goes through Providers.asDaggerProvider, so both create overloads produce a
   * factory with the same field types.
   */
  public static ExcludeCompany_RemoveAll_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_RemoveAll_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ExcludeCompany_RemoveAll_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_RemoveAll_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The argument order matches the RemoveAll constructor: repository, executor, post-execution
   * thread.
   */
  public static ExcludeCompany.RemoveAll newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExcludeCompany.RemoveAll(repository, threadExecutor, postExecutionThread);
  }
}
