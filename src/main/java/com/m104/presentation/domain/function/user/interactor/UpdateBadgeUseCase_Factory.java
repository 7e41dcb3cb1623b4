/*
 * Supplies UpdateBadgeUseCase objects to Dagger. The factory stores providers for the user profile
 * repository, the thread executor and the post-execution thread. On each get(), it resolves all
 * three and builds a new use case through newInstance. Either create overload yields a factory:
 * the javax.inject one wraps its providers for Dagger, and the Dagger one uses them unchanged.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdateBadgeUseCase_Factory implements Factory<UpdateBadgeUseCase> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public UpdateBadgeUseCase_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public UpdateBadgeUseCase get() {
    // The providers are resolved on every call, so the result is always a new UpdateBadgeUseCase.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static UpdateBadgeUseCase_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The wrapping is needed because the constructor accepts only dagger.internal.Provider
    // arguments.
    return new UpdateBadgeUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static UpdateBadgeUseCase_Factory create(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new UpdateBadgeUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static UpdateBadgeUseCase newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The only construction path in this factory; arguments follow the constructor's order of
    // repository, executor, post-execution thread.
    return new UpdateBadgeUseCase(repository, threadExecutor, postExecutionThread);
  }
}
