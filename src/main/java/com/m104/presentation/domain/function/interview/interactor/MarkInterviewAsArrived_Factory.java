/*
 * Dagger factory for MarkInterviewAsArrived: holds one provider per constructor argument and, on each get(),
 * builds a new MarkInterviewAsArrived from their current values through newInstance.
 */
package com.m104.presentation.domain.function.interview.interactor;

import com.m104.presentation.domain.function.interview.repository.InterviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarkInterviewAsArrived_Factory implements Factory<MarkInterviewAsArrived> {
  /**
   * The provider is asked once per get(), so whether successive use cases share a repository
   * depends on how that provider is bound.
   */
  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public MarkInterviewAsArrived_Factory(
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public MarkInterviewAsArrived get() {
    // Builds a new MarkInterviewAsArrived on every call; nothing is cached here.
    return newInstance(interviewRepositoryProvider.get());
  }

  public static MarkInterviewAsArrived_Factory create(
      javax.inject.Provider<InterviewRepository> interviewRepositoryProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider so that both create
    // overloads end with the same field type.
    return new MarkInterviewAsArrived_Factory(Providers.asDaggerProvider(interviewRepositoryProvider));
  }

  public static MarkInterviewAsArrived_Factory create(
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // A Dagger provider is stored as it is, without wrapping.
    return new MarkInterviewAsArrived_Factory(interviewRepositoryProvider);
  }

  /**
   * Constructs directly from a ready repository; get() goes through here too, so construction
   * lives in one place.
   */
  public static MarkInterviewAsArrived newInstance(
      InterviewRepository interviewRepository) {
    return new MarkInterviewAsArrived(interviewRepository);
  }
}
