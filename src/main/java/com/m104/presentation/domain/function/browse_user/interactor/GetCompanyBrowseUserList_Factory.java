/*
 * Creates GetCompanyBrowseUserList use cases for Dagger, drawing on an OrgBrowseUserRepository
 * plus the ThreadExecutor and PostExecutionThread. The factory keeps only the three providers;
 * every get() resolves them and forwards the results to newInstance, the single constructor call
 * site. Two create overloads accept either javax.inject or dagger.internal providers, converting
 * the former with Providers.asDaggerProvider so the stored type is uniform.
 */
package com.m104.presentation.domain.function.browse_user.interactor;

import com.m104.presentation.domain.function.browse_user.repository.OrgBrowseUserRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyBrowseUserList_Factory
    implements Factory<GetCompanyBrowseUserList> {
  /**
   * This is the org browse-user repository, not BrowseHistoryRepository; all three browse_user
   * factories take the same type.
   */
  private final Provider<OrgBrowseUserRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyBrowseUserList_Factory(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetCompanyBrowseUserList get() {
    // Resolution happens per call, so repeated get() calls may or may not share dependencies,
    // depending on the providers' scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetCompanyBrowseUserList_Factory create(
      javax.inject.Provider<OrgBrowseUserRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBrowseUserList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyBrowseUserList_Factory create(
      Provider<OrgBrowseUserRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBrowseUserList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Lets callers with already resolved dependencies build the use case without going through
   * providers.
   */
  public static GetCompanyBrowseUserList newInstance(
      OrgBrowseUserRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyBrowseUserList(repository, threadExecutor, postExecutionThread);
  }
}
