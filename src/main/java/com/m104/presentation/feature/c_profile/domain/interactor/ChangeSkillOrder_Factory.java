/*
 * Produces ChangeSkillOrder use cases on request from the injection graph. Its three stored
 * providers are resolved inside get(), and the resolved repository and executors are forwarded to
 * newInstance. The create overloads accept either javax.inject or dagger.internal providers. The
 * former are converted with Providers.asDaggerProvider before reaching the shared constructor.
 * Apart from the providers, nothing is kept between calls.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements the Factory contract, so get() is the method the injection graph calls for a new
 * ChangeSkillOrder.
 */
public final class ChangeSkillOrder_Factory implements Factory<ChangeSkillOrder> {
  private final Provider<ResumeRepository> resumeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ChangeSkillOrder_Factory(Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.resumeRepositoryProvider = resumeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ChangeSkillOrder get() {
    // Each call reads all three providers. Any sharing of the repository or executors therefore
    // comes from the providers' scope, not from this class.
    return newInstance(
        resumeRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static ChangeSkillOrder_Factory create(
      javax.inject.Provider<ResumeRepository> resumeRepositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Converts javax.inject providers so both create overloads end in one constructor.
    return new ChangeSkillOrder_Factory(
        Providers.asDaggerProvider(resumeRepositoryProvider),
        Providers.asDaggerProvider(threadExecutorProvider),
        Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ChangeSkillOrder_Factory create(
      Provider<ResumeRepository> resumeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ChangeSkillOrder_Factory(resumeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Builds the use case directly from supplied dependencies, with no provider lookup.
   */
  public static ChangeSkillOrder newInstance(ResumeRepository resumeRepository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ChangeSkillOrder(resumeRepository, threadExecutor, postExecutionThread);
  }
}
