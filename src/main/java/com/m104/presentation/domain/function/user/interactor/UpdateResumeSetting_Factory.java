/*
 * Provides UpdateResumeSetting instances to the injection graph from a repository provider and two
 * executor providers held in final fields. Each get call draws values from all three providers and
 * passes them to newInstance, which constructs a new use case, so no instance is reused. Callers
 * may pass either javax.inject or dagger providers to create. The javax.inject kind is wrapped
 * with Providers.asDaggerProvider first.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateResumeSetting_Factory implements Factory<UpdateResumeSetting> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateResumeSetting_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateResumeSetting get() {
    // Java evaluates arguments left to right, so the repository provider is queried first, then
    // the thread executor provider, then the post-execution thread provider.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Converts each javax.inject provider to the dagger type with Providers.asDaggerProvider before
   * calling the constructor.
   */
  public static UpdateResumeSetting_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateResumeSetting_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateResumeSetting_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateResumeSetting_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Forwards the three arguments unchanged and in order to the UpdateResumeSetting constructor.
   */
  public static UpdateResumeSetting newInstance(
      UserProfileRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new UpdateResumeSetting(repository, threadExecutor, postExecutionThread);
  }
}
