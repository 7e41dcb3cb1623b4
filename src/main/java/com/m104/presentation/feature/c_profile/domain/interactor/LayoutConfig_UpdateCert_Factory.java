/*
 * Makes LayoutConfig.UpdateCert instances on request. The repository, thread executor and
 * post-execution thread providers are kept from construction. get() asks each for a value and
 * sends them to newInstance, so every request yields a new UpdateCert built from whatever the
 * providers currently return. The create overloads cover both provider kinds.
 */
package com.m104.presentation.feature.c_profile.domain.interactor;

import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;
import com.m104.presentation.feature.c_profile.domain.repository.ResumeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LayoutConfig_UpdateCert_Factory implements Factory<LayoutConfig.UpdateCert> {
  /**
   * Supplies the ResumeRepository whose updateCertLayout the built use case will call.
   */
  private final Provider<ResumeRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public LayoutConfig_UpdateCert_Factory(Provider<ResumeRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public LayoutConfig.UpdateCert get() {
    // Resolves the three providers in constructor order and returns a new UpdateCert each time.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static LayoutConfig_UpdateCert_Factory create(
      javax.inject.Provider<ResumeRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Adapts javax.inject providers through Providers.asDaggerProvider before delegating to the
    // constructor.
    return new LayoutConfig_UpdateCert_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static LayoutConfig_UpdateCert_Factory create(
      Provider<ResumeRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Overload taking Dagger providers, which are stored as they are.
    return new LayoutConfig_UpdateCert_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static LayoutConfig.UpdateCert newInstance(ResumeRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    // Static construction path, shared by get() and by callers that already have the dependencies.
    return new LayoutConfig.UpdateCert(repository, threadExecutor, postExecutionThread);
  }
}
