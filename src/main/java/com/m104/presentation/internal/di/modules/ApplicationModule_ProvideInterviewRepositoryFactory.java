/*
 * Provides the InterviewRepository binding by handing an InterviewDataRepository, drawn from a
 * provider on each request, to ApplicationModule.provideInterviewRepository.
 */
package com.m104.presentation.internal.di.modules;

import com.m104.presentation.data.repository.InterviewDataRepository;
import com.m104.presentation.domain.function.interview.repository.InterviewRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ApplicationModule_ProvideInterviewRepositoryFactory implements Factory<InterviewRepository> {
  private final ApplicationModule module;

  /**
   * Resolved lazily in get(); the factory stores only this provider and the module.
   */
  private final Provider<InterviewDataRepository> repoProvider;

  public ApplicationModule_ProvideInterviewRepositoryFactory(ApplicationModule module,
      Provider<InterviewDataRepository> repoProvider) {
    this.module = module;
    this.repoProvider = repoProvider;
  }

  /**
   * Delegates to the static helper so the direct path and the factory path share one null check.
   */
  @Override
  public InterviewRepository get() {
    return provideInterviewRepository(module, repoProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider via Providers.asDaggerProvider before construction.
   */
  public static ApplicationModule_ProvideInterviewRepositoryFactory create(ApplicationModule module,
      javax.inject.Provider<InterviewDataRepository> repoProvider) {
    return new ApplicationModule_ProvideInterviewRepositoryFactory(module, Providers.asDaggerProvider(repoProvider));
  }

  public static ApplicationModule_ProvideInterviewRepositoryFactory create(ApplicationModule module,
      Provider<InterviewDataRepository> repoProvider) {
    return new ApplicationModule_ProvideInterviewRepositoryFactory(module, repoProvider);
  }

  /**
   * Throws if provideInterviewRepository returns null; otherwise the module's result is returned
   * unchanged.
   */
  public static InterviewRepository provideInterviewRepository(ApplicationModule instance,
      InterviewDataRepository repo) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterviewRepository(repo));
  }
}
