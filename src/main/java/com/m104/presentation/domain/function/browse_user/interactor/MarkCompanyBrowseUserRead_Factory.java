/*
 * Provides MarkCompanyBrowseUserRead to Dagger from providers of its OrgBrowseUserRepository,
 * ThreadExecutor and PostExecutionThread. The providers are stored as given and left untouched
 * until get(), which resolves each one and builds the use case through newInstance. create wraps
 * javax.inject providers with Providers.asDaggerProvider, while its dagger.internal overload
 * passes them straight to the constructor.
 */
package com.m104.presentation.domain.function.browse_user.interactor;

import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarkCompanyBrowseUserRead_Factory
    implements Factory<MarkCompanyBrowseUserRead> {
  /**
   * Same repository type as the other browse_user factories; each get() call resolves it anew.
   */
  private final Provider<OrgBrowseUserRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MarkCompanyBrowseUserRead_Factory(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MarkCompanyBrowseUserRead get() {
    // Arguments are pulled in the order the MarkCompanyBrowseUserRead constructor declares them:
    // repository, worker executor, post-execution thread.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static MarkCompanyBrowseUserRead_Factory create(
      javax.inject.Provider<OrgBrowseUserRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Each javax.inject provider is adapted separately, so the three wrapped providers remain
    // independent.
    return new MarkCompanyBrowseUserRead_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static MarkCompanyBrowseUserRead_Factory create(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MarkCompanyBrowseUserRead_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static, so the constructor call stays in one place for get() and for direct callers.
   */
  public static MarkCompanyBrowseUserRead newInstance(
      OrgBrowseUserRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new MarkCompanyBrowseUserRead(repository, threadExecutor, postExecutionThread);
  }
}
