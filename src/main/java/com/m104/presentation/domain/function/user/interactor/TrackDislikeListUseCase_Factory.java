/*
 * Supplies TrackDislikeListUseCase objects to Dagger. The factory holds three providers: the user
 * profile repository, the background thread executor and the post-execution thread. get() resolves
 * all three on every call and delegates to newInstance, so each request yields a new use case. The
 * create overloads let a caller start from either javax.inject or Dagger providers; the
 * javax.inject ones are wrapped first.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackDislikeListUseCase_Factory implements Factory<TrackDislikeListUseCase> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrackDislikeListUseCase_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrackDislikeListUseCase get() {
    // Resolves each provider in turn and returns a new instance; nothing is kept between calls.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static TrackDislikeListUseCase_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider to the field type expected by
    // the constructor.
    return new TrackDislikeListUseCase_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static TrackDislikeListUseCase_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackDislikeListUseCase_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static TrackDislikeListUseCase newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Passes the dependencies through unchanged; any checks on them are left to the
    // TrackDislikeListUseCase constructor.
    return new TrackDislikeListUseCase(repository, threadExecutor, postExecutionThread);
  }
}
