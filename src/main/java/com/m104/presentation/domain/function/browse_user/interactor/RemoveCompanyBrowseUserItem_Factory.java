/*
 * Builds RemoveCompanyBrowseUserItem use cases on demand for Dagger. Its only state is three final
 * providers, for the OrgBrowseUserRepository, the ThreadExecutor and the PostExecutionThread;
 * get() resolves them at call time and passes the values to newInstance. Either create overload
 * yields the same kind of factory, the javax.inject form first adapting its providers with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.domain.function.browse_user.interactor;

import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveCompanyBrowseUserItem_Factory
    implements Factory<RemoveCompanyBrowseUserItem> {
  /**
   * Never resolved in the constructor, so building the factory does not create a repository.
   */
  private final Provider<OrgBrowseUserRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RemoveCompanyBrowseUserItem_Factory(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RemoveCompanyBrowseUserItem get() {
    // A new RemoveCompanyBrowseUserItem comes back on each call; the providers decide whether its
    // dependencies are shared with earlier ones.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RemoveCompanyBrowseUserItem_Factory create(
      javax.inject.Provider<OrgBrowseUserRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RemoveCompanyBrowseUserItem_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Accepts dagger.internal providers as they are, without the wrapping done by the other
   * overload.
   */
  public static RemoveCompanyBrowseUserItem_Factory create(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RemoveCompanyBrowseUserItem_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * The single constructor call site, usable without any providers when the dependencies are
   * already at hand.
   */
  public static RemoveCompanyBrowseUserItem newInstance(
      OrgBrowseUserRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RemoveCompanyBrowseUserItem(repository, threadExecutor, postExecutionThread);
  }
}
