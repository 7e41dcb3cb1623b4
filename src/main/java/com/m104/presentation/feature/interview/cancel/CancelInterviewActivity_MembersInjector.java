/*
 * Dagger members injector for CancelInterviewActivity: sets its injected field (presenter) from the stored providers.
 */
package com.m104.presentation.feature.interview.cancel;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps one presenter provider and, each time injectMembers runs, takes a value from it and writes
 * it into the activity's presenter field through injectPresenter. Both create overloads build the
 * same injector; the javax.inject one first wraps its provider with Providers.asDaggerProvider.
 */
public final class CancelInterviewActivity_MembersInjector implements MembersInjector<CancelInterviewActivity> {
  private final Provider<CancelInterviewPresenter> presenterProvider;

  public CancelInterviewActivity_MembersInjector(Provider<CancelInterviewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CancelInterviewActivity> create(Provider<CancelInterviewPresenter> presenterProvider) {
    return new CancelInterviewActivity_MembersInjector(presenterProvider);
  }

  public static MembersInjector<CancelInterviewActivity> create(javax.inject.Provider<CancelInterviewPresenter> presenterProvider) {
    return new CancelInterviewActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(CancelInterviewActivity instance) {
    // The provider is asked on every call, so injecting the same activity again replaces its
    // presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CancelInterviewActivity instance, CancelInterviewPresenter presenter) {
    instance.presenter = presenter;
  }
}
