/*
 * Supplies GetCompanyBlockList instances for Dagger from providers of a UserProfileRepository, a
 * ThreadExecutor and a PostExecutionThread. Each get() call reads all three providers afresh and
 * passes the values to newInstance, so this class caches no instance. The use case constructor is
 * package-private, so the public newInstance, which lives in the same package, is how code
 * elsewhere can build one from ready dependencies.
 */
package com.m104.presentation.domain.function.company.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetCompanyBlockList_Factory implements Factory<GetCompanyBlockList> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetCompanyBlockList_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Providers are read in argument order. The constructor stores them unchecked, so a null
   * provider passed at construction fails here rather than earlier.
   */
  @Override
  public GetCompanyBlockList get() {
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts plain javax.inject providers with Providers.asDaggerProvider before storing them, so
   * the fields always hold Dagger's Provider type.
   */
  public static GetCompanyBlockList_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static GetCompanyBlockList_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetCompanyBlockList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static GetCompanyBlockList newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetCompanyBlockList(repository, threadExecutor, postExecutionThread);
  }
}
