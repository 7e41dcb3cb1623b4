/*
 * Supplies ResumeAttachmentUseCase.Delete instances to Dagger. The factory keeps providers for the
 * repository, the thread executor and the post-execution thread. Each get() draws one value from
 * each provider and passes them to the Delete constructor through newInstance. The create
 * overloads build the factory from javax.inject providers, which are wrapped first, or from Dagger
 * providers, which are stored directly.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeAttachmentUseCase_Delete_Factory implements Factory<ResumeAttachmentUseCase.Delete> {
  /**
   * Set once by the constructor and queried on every get(); this class keeps no built values, so
   * any sharing comes from the provider.
   */
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeAttachmentUseCase_Delete_Factory(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeAttachmentUseCase.Delete get() {  
    // Creates a new Delete on each call, querying the providers in the order repository, executor,
    // post-execution thread.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeAttachmentUseCase_Delete_Factory create(javax.inject.Provider<UserProfileRepository> repositoryProvider, javax.inject.Provider<ThreadExecutor> threadExecutorProvider, javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {  
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider, since the constructor only
    // takes Dagger's Provider.
    return new ResumeAttachmentUseCase_Delete_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeAttachmentUseCase_Delete_Factory create(Provider<UserProfileRepository> repositoryProvider, Provider<ThreadExecutor> threadExecutorProvider, Provider<PostExecutionThread> postExecutionThreadProvider) {  
    return new ResumeAttachmentUseCase_Delete_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeAttachmentUseCase.Delete newInstance(UserProfileRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {  
    // Uses the package-private Delete constructor, which only code in this package can call.
    return new ResumeAttachmentUseCase.Delete(repository, threadExecutor, postExecutionThread);
  }
}
