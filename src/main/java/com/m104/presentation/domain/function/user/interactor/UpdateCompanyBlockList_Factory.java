/*
 * Supplies UpdateCompanyBlockList instances to the dependency-injection graph and holds one
 * provider for each constructor argument. Each get call asks all three providers for values and
 * builds a new use case through newInstance, so this class caches nothing. The two static create
 * overloads differ only in the provider type they accept. The javax.inject overload wraps each
 * argument with Providers.asDaggerProvider before storing it.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateCompanyBlockList_Factory implements Factory<UpdateCompanyBlockList> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateCompanyBlockList_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateCompanyBlockList get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the thread executor provider, then the post-execution thread provider.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UpdateCompanyBlockList_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateCompanyBlockList_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateCompanyBlockList_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateCompanyBlockList_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Calls the public constructor directly, passing the arguments in the constructor's own order:
   * repository, thread executor, post-execution thread.
   */
  public static UpdateCompanyBlockList newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateCompanyBlockList(repository, threadExecutor, postExecutionThread);
  }
}
