/*
 * Builds GetResumeExperience instances from three stored providers. The constructor or either
 * create overload captures the providers. Each get() then resolves a repository, a thread executor
 * and a post-execution thread and passes them to newInstance. The factory caches nothing, so
 * whether two instances share dependencies depends only on what the providers return.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GetResumeExperience_Factory implements Factory<GetResumeExperience> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetResumeExperience_Factory(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetResumeExperience get() {
    // All three providers are asked again on every call, in constructor-parameter order. Because
    // newInstance always uses new, two calls to get() return two distinct GetResumeExperience
    // objects.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * fields always hold the dagger.internal Provider type.
   */
  public static GetResumeExperience_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeExperience_Factory(
        Providers .asDaggerProvider(repositoryProvider),
        Providers .asDaggerProvider(threadExecutorProvider),
        Providers .asDaggerProvider(postExecutionThreadProvider));
  }

  /**
   * This overload is for callers that already hold dagger.internal providers; it stores them
   * without wrapping.
   */
  public static GetResumeExperience_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetResumeExperience_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * A static path to construct the use case without any provider. It can reach the package-private
   * constructor because it lives in the same package.
   */
  public static GetResumeExperience newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new GetResumeExperience(repository, threadExecutor, postExecutionThread);
  }
}
