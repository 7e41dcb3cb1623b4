/*
 * Creates GetResumeProfile instances from three providers captured at construction. get() resolves
 * the repository, the thread executor and the post-execution thread each time and builds a new use
 * case through newInstance. No instance is retained between calls, so sharing only happens where a
 * provider itself returns the same object.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeProfile_Factory implements Factory<GetResumeProfile> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeProfile_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetResumeProfile get() {
    // Each call resolves all three dependencies anew, so every returned GetResumeProfile is a
    // separate object.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before storing
   * it.
   */
  public static GetResumeProfile_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeProfile_Factory(
        Providers .asDaggerProvider(repositoryProvider),
        Providers .asDaggerProvider(threadExecutorProvider),
        Providers .asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * Stores dagger.internal providers unchanged.
   */
  public static GetResumeProfile_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeProfile_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static construction without providers. It can reach GetResumeProfile's package-private
   * constructor because both classes are in one package.
   */
  public static GetResumeProfile newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetResumeProfile(repository, threadExecutor, postExecutionThread);
  }
}
