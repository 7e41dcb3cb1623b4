/*
 * Supplies ExcludeCompany.Remove objects for dependency injection. The factory holds providers for
 * the job repository, the thread executor and the post-execution thread. On each get() it requests
 * one value from each provider and passes them to newInstance, which constructs the Remove. The
 * pair of create methods accepts either javax.inject providers, which are adapted with
 * Providers.asDaggerProvider, or dagger.internal providers, which are kept as given.
 */
package com.m104.presentation.domain.function.job.interactor;

import com.m104.presentation.domain.function.job.repository.JobInfoRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExcludeCompany_Remove_Factory implements Factory<ExcludeCompany.Remove> {
  private final Provider<JobInfoRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ExcludeCompany_Remove_Factory(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ExcludeCompany.Remove get() {
    // Constructs a new Remove on every call. The providers are invoked in order: repository,
    // executor, post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Wraps the javax.inject providers so that the fields share one provider type whichever overload
   * builds the factory.
   */
  public static ExcludeCompany_Remove_Factory create(
      javax.inject.Provider<JobInfoRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_Remove_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ExcludeCompany_Remove_Factory create(
      Provider<JobInfoRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ExcludeCompany_Remove_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the Remove constructor directly. It can be used without providers when the dependencies
   * are already at hand.
   */
  public static ExcludeCompany.Remove newInstance(
      JobInfoRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new ExcludeCompany.Remove(repository, threadExecutor, postExecutionThread);
  }
}
