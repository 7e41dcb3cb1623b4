/*
 * Dagger members injector for AbsentInterviewActivity: sets its injected field (viewModel) from the stored providers.
 */
package com.m104.presentation.feature.interview.absent;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps one view-model provider and, each time injectMembers runs, takes a value from it and
 * writes it into the activity's viewModel field through injectViewModel. Both create overloads
 * build the same injector; the javax.inject one first wraps its provider with
 * Providers.asDaggerProvider.
 */
public final class AbsentInterviewActivity_MembersInjector implements MembersInjector<AbsentInterviewActivity> {
  private final Provider<AbsentInterviewViewModel> viewModelProvider;

  public AbsentInterviewActivity_MembersInjector(Provider<AbsentInterviewViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AbsentInterviewActivity> create(Provider<AbsentInterviewViewModel> viewModelProvider) {
    return new AbsentInterviewActivity_MembersInjector(viewModelProvider);
  }

  public static MembersInjector<AbsentInterviewActivity> create(javax.inject.Provider<AbsentInterviewViewModel> viewModelProvider) {
    return new AbsentInterviewActivity_MembersInjector(Providers.asDaggerProvider(viewModelProvider));
  }

  @Override
  public void injectMembers(AbsentInterviewActivity instance) {
    // The provider is asked on every call, so injecting the same activity again replaces its view
    // model with whatever the provider returns then.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AbsentInterviewActivity instance, AbsentInterviewViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
