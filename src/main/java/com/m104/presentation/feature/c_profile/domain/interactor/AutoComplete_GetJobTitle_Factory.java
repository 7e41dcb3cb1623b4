/*
 * Supplies AutoComplete.GetJobTitle objects through Dagger's Factory contract. The factory holds
 * one provider per constructor argument and resolves them only when get() is called. It then hands
 * the values to newInstance in the order repository, thread executor, post-execution thread. Both
 * create overloads return an equivalent factory, the javax.inject one after wrapping its providers
 * with Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoComplete_GetJobTitle_Factory implements Factory<AutoComplete.GetJobTitle> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AutoComplete_GetJobTitle_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AutoComplete.GetJobTitle get() {
    // A new GetJobTitle is built on every call, because this class stores providers and never the
    // resulting objects.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AutoComplete_GetJobTitle_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetJobTitle_Factory(Providers.<ResumeRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  public static AutoComplete_GetJobTitle_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetJobTitle_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Being in AutoComplete's package is what lets this reach GetJobTitle's package-private
   * constructor.
   */
  public static AutoComplete.GetJobTitle newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new AutoComplete.GetJobTitle(repository, threadExecutor, postExecutionThread);
  }
}
