/*
 * Supplies RemoveResume use cases to the injection graph from three providers: ResumeRepository,
 * ThreadExecutor and PostExecutionThread. get requests a value from each and constructs a new
 * RemoveResume through newInstance. The create overloads build the factory from javax.inject or
 * Dagger providers, adapting the former first.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RemoveResume_Factory implements Factory<RemoveResume> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public RemoveResume_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public RemoveResume get() {
    // Nothing is cached, so each call yields a distinct RemoveResume. Sharing depends only on the
    // providers' own scoping.
    return newInstance(
        repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static RemoveResume_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts each javax.inject provider with Providers.asDaggerProvider before storing it, so
    // get always calls the Dagger provider type.
    return new RemoveResume_Factory(
        Providers.asDaggerProvider(repositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static RemoveResume_Factory create(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new RemoveResume_Factory(
        repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Constructs directly from plain values through the public RemoveResume constructor, in the same
   * argument order.
   */
  public static RemoveResume newInstance(
      ResumeRepository repository,
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new RemoveResume(repository, threadExecutor, postExecutionThread);
  }
}
