/*
 * Supplies ResumeSeniorityUseCase.Update objects to Dagger. Each call to get() pulls a
 * UserProfileRepository, a ThreadExecutor and a PostExecutionThread from three stored providers
 * and passes them to newInstance. The two static create overloads both end in the same
 * constructor: one takes javax.inject providers and wraps them first, the other takes Dagger
 * providers as they are. newInstance is the only place that calls the Update constructor, so get()
 * and any caller that already holds the three dependencies build the object the same way.
 */
package com.m104.presentation.domain.function.user.interactor;

import com.m104.presentation.domain.function.user.repository.UserProfileRepository;
import com.m104.presentation.executor.PostExecutionThread;
import com.m104.presentation.executor.ThreadExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSeniorityUseCase_Update_Factory implements Factory<ResumeSeniorityUseCase.Update> {
  private final Provider<UserProfileRepository> repositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public ResumeSeniorityUseCase_Update_Factory(Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public ResumeSeniorityUseCase.Update get() {
    // Each call asks all three providers again and builds a new Update. Whether the repository and
    // threads are shared between calls depends on how those providers are scoped, not on this
    // class.
    return newInstance(repositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static ResumeSeniorityUseCase_Update_Factory create(
      javax.inject.Provider<UserProfileRepository> repositoryProvider,
      javax.inject.Provider<ThreadExecutor> threadExecutorProvider,
      javax.inject.Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The fields hold dagger.internal.Provider, so each javax.inject.Provider is adapted with
    // Providers.asDaggerProvider before it reaches the constructor.
    return new ResumeSeniorityUseCase_Update_Factory(Providers.asDaggerProvider(repositoryProvider), Providers.asDaggerProvider(threadExecutorProvider), Providers.asDaggerProvider(postExecutionThreadProvider));
  }

  public static ResumeSeniorityUseCase_Update_Factory create(
      Provider<UserProfileRepository> repositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new ResumeSeniorityUseCase_Update_Factory(repositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  public static ResumeSeniorityUseCase.Update newInstance(UserProfileRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    return new ResumeSeniorityUseCase.Update(repository, threadExecutor, postExecutionThread);
  }
}
