/*
 * Dagger factory for MarkInterviewAsAttended: holds one provider per constructor argument and, on each get(),
 * builds a new MarkInterviewAsAttended from their current values through newInstance.
 */
package com.m104.presentation.domain.function.interview.interactor;

import com.m104.presentation.domain.function.interview.repository.InterviewRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MarkInterviewAsAttended_Factory implements Factory<MarkInterviewAsAttended> {
  /**
   * Queried on each get(), so whether two use cases share one repository is decided by how this
   * provider is bound, not here.
   */
  private final Provider<InterviewRepository> interviewRepositoryProvider;

  public MarkInterviewAsAttended_Factory(
      Provider<InterviewRepository> interviewRepositoryProvider) {
    this.interviewRepositoryProvider = interviewRepositoryProvider;
  }

  @Override
  public MarkInterviewAsAttended get() {
    // Every call yields a fresh MarkInterviewAsAttended; this factory keeps no instance.
    return newInstance(interviewRepositoryProvider.get());
  }

  public static MarkInterviewAsAttended_Factory create(
      javax.inject.Provider<InterviewRepository> interviewRepositoryProvider) {
    // Providers.asDaggerProvider adapts the javax.inject provider so both create overloads store
    // the same provider type.
    return new MarkInterviewAsAttended_Factory(Providers.asDaggerProvider(interviewRepositoryProvider));
  }

  public static MarkInterviewAsAttended_Factory create(
      Provider<InterviewRepository> interviewRepositoryProvider) {
    // A Dagger provider needs no adapting and is stored directly.
    return new MarkInterviewAsAttended_Factory(interviewRepositoryProvider);
  }

  /**
   * Builds the use case from a repository already in hand; get() delegates here so construction
   * happens in one place.
   */
  public static MarkInterviewAsAttended newInstance(
      InterviewRepository interviewRepository) {
    return new MarkInterviewAsAttended(interviewRepository);
  }
}
