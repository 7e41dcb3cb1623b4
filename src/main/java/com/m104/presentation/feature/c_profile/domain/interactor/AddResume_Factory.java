/*
 * Supplies AddResume objects through Dagger's Factory contract, holding providers for the
 * repository and the two executors. Each get() resolves all three at call time and builds a new
 * AddResume through newInstance, in constructor order. The javax.inject overload of create wraps
 * its providers with Providers.asDaggerProvider, so both overloads produce an identical factory.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddResume_Factory implements Factory<AddResume> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AddResume_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AddResume get() {
    // No instance is kept between calls, so each injection site asking this factory receives its
    // own AddResume. Whether those share a repository depends on the providers.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AddResume_Factory create(javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddResume_Factory(Providers.<ResumeRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  public static AddResume_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AddResume_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Static and free of providers, so code holding the dependencies can build an AddResume without
   * a factory.
   */
  public static AddResume newInstance(ResumeRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new AddResume(repository, threadExecutor, postExecutionThread);
  }
}
