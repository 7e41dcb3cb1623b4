/*
 * Supplies GetUserRoles instances built from a repository, a thread executor and a post-execution
 * thread, all held as providers. The constructor or a create method records the providers. get()
 * resolves them on every call and passes them to newInstance. Since newInstance always calls new
 * and nothing is stored, each get() returns a separate object.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetUserRoles_Factory implements Factory<GetUserRoles> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetUserRoles_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetUserRoles get() {
    // Every call resolves all three providers again, not once at factory creation.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Adapts javax.inject providers via Providers.asDaggerProvider so the stored fields have one
   * type.
   */
  public static GetUserRoles_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUserRoles_Factory(
        Providers .asDaggerProvider(repositoryProvider),
        Providers .asDaggerProvider(threadExecutorProvider),
        Providers .asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores dagger.internal providers without adaptation.
   */
  public static GetUserRoles_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetUserRoles_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds directly from concrete dependencies and skips the providers entirely.
   */
  public static GetUserRoles newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetUserRoles(repository, threadExecutor, postExecutionThread);
  }
}
