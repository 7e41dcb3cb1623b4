/*
 * Supplies TrackCompanyPost objects to Dagger. Providers for the repository, thread executor and
 * post-execution thread are stored when the factory is built. Each get() resolves them and
 * constructs a new TrackCompanyPost through newInstance. Two create overloads exist so callers
 * holding either javax.inject or Dagger providers can obtain a factory; both end in the same
 * constructor.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TrackCompanyPost_Factory implements Factory<TrackCompanyPost> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public TrackCompanyPost_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public TrackCompanyPost get() {
    // The object is not cached; each call resolves the providers and constructs a fresh
    // TrackCompanyPost.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static TrackCompanyPost_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Wraps the javax.inject providers so they match the Dagger Provider type the fields use.
    return new TrackCompanyPost_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static TrackCompanyPost_Factory create(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new TrackCompanyPost_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static TrackCompanyPost newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // The single construction path, shared by get() and by any caller that supplies the
    // dependencies itself.
    return new TrackCompanyPost(repository, threadExecutor, postExecutionThread);
  }
}
