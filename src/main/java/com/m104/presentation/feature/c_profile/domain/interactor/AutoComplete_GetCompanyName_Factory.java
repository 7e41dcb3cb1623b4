/*
 * Supplies AutoComplete.GetCompanyName objects through Dagger's Factory contract. Dependencies are
 * pulled from the stored providers only inside get(), so each call builds a new GetCompanyName
 * from freshly resolved values. The javax.inject overload of create wraps each provider with
 * Providers.asDaggerProvider before delegating to the same constructor as the Dagger overload.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AutoComplete_GetCompanyName_Factory implements Factory<AutoComplete.GetCompanyName> {
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public AutoComplete_GetCompanyName_Factory(
      Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public AutoComplete.GetCompanyName get() {
    // No caching takes place here, so repeated calls return distinct GetCompanyName objects even
    // when the providers return the same repository.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static AutoComplete_GetCompanyName_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetCompanyName_Factory(Providers.<ResumeRepository>asDaggerProvider(repositoryProvider), Providers.<ThreadExecutor>asDaggerProvider(threadExecutorProvider), Providers.<PostExecutionThread>asDaggerProvider(postExecutionThreadProvider));
  }

  public static AutoComplete_GetCompanyName_Factory create(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new AutoComplete_GetCompanyName_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * This sits in the same package as AutoComplete, which lets it call GetCompanyName's
   * package-private constructor. Code elsewhere cannot make that call directly.
   */
  public static AutoComplete.GetCompanyName newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new AutoComplete.GetCompanyName(repository, threadExecutor, postExecutionThread);
  }
}
