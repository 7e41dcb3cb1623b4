/*
 * Dagger members injector for InterviewSafetyActivity: sets its injected field (viewModel) from the stored providers.
 */
package com.m104.presentation.feature.interview.safety;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for InterviewSafetyActivity with one dependency. injectMembers pulls an
 * InterviewSafetyViewModel from the stored provider and writes it into the activity's viewModel
 * field.
 */
public final class InterviewSafetyActivity_MembersInjector implements MembersInjector<InterviewSafetyActivity> {
  private final Provider<InterviewSafetyViewModel> viewModelProvider;

  public InterviewSafetyActivity_MembersInjector(Provider<InterviewSafetyViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InterviewSafetyActivity> create(Provider<InterviewSafetyViewModel> viewModelProvider) {
    return new InterviewSafetyActivity_MembersInjector(viewModelProvider);
  }

  /**
   * Accepts javax.inject providers and adapts them with Providers.asDaggerProvider, so both
   * overloads produce an identical injector.
   */
  public static MembersInjector<InterviewSafetyActivity> create(javax.inject.Provider<InterviewSafetyViewModel> viewModelProvider) {
    return new InterviewSafetyActivity_MembersInjector(Providers.asDaggerProvider(viewModelProvider));
  }

  @Override
  public void injectMembers(InterviewSafetyActivity instance) {
    // The provider is queried on every call. Injecting the same activity twice assigns whatever
    // the second get returns.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static helper that performs the assignment alone, with no provider involved.
   */
  public static void injectViewModel(InterviewSafetyActivity instance, InterviewSafetyViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
