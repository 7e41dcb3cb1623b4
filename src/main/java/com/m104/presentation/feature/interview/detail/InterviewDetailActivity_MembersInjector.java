/*
 * Dagger members injector for InterviewDetailActivity: sets its injected fields (presenter, viewModel) from the stored providers.
 */
package com.m104.presentation.feature.interview.detail;

import com.m104.presentation.feature.interview.card.InterviewStatusViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger MembersInjector for InterviewDetailActivity. It keeps one provider per injected field,
 * and each injectMembers call asks both providers for a value and assigns it directly to the
 * activity's field. Because of that direct assignment, those fields cannot be private.
 */
public final class InterviewDetailActivity_MembersInjector implements MembersInjector<InterviewDetailActivity> {
  private final Provider<InterviewDetailPresenter> presenterProvider;

  private final Provider<InterviewStatusViewModel> viewModelProvider;

  /**
   * The constructor only stores the providers. No value is requested until injectMembers runs, so
   * building the injector has no side effects on the object graph.
   */
  public InterviewDetailActivity_MembersInjector(Provider<InterviewDetailPresenter> presenterProvider, Provider<InterviewStatusViewModel> viewModelProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<InterviewDetailActivity> create(Provider<InterviewDetailPresenter> presenterProvider, Provider<InterviewStatusViewModel> viewModelProvider) {
    return new InterviewDetailActivity_MembersInjector(presenterProvider, viewModelProvider);
  }

  /**
   * Overload for callers that hold javax.inject providers. Providers.asDaggerProvider adapts each
   * one to Dagger's Provider type, so both create methods end at the same constructor.
   */
  public static MembersInjector<InterviewDetailActivity> create(javax.inject.Provider<InterviewDetailPresenter> presenterProvider, javax.inject.Provider<InterviewStatusViewModel> viewModelProvider) {
    return new InterviewDetailActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(viewModelProvider));
  }

  @Override
  public void injectMembers(InterviewDetailActivity instance) {
    // Fields are filled in a fixed order: presenter first, then viewModel. Each injection calls
    // get on both providers again, so whether two activities share an instance depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static and stateless, so it can be called with an already obtained presenter without an
   * injector. It overwrites whatever the field held before.
   */
  public static void injectPresenter(InterviewDetailActivity instance, InterviewDetailPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModel(InterviewDetailActivity instance, InterviewStatusViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
