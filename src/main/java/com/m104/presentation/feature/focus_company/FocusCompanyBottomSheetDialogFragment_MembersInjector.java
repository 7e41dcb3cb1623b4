/*
 * Dagger members injector for FocusCompanyBottomSheetDialogFragment: sets its injected fields (presenter, firebaseAnalytics) from the stored providers.
 */
package com.m104.presentation.feature.focus_company;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Fills two fields on each injectMembers call, and reads each provider exactly once per call.
 */
public final class FocusCompanyBottomSheetDialogFragment_MembersInjector implements MembersInjector<FocusCompanyBottomSheetDialogFragment> {
  private final Provider<FocusCompanyPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public FocusCompanyBottomSheetDialogFragment_MembersInjector(Provider<FocusCompanyPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<FocusCompanyBottomSheetDialogFragment> create(Provider<FocusCompanyPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FocusCompanyBottomSheetDialogFragment_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }

  /**
   * Wraps both javax.inject providers with Providers.asDaggerProvider. The arguments are passed in
   * constructor order, presenter first and analytics second, so swapping them would not compile
   * because their types differ.
   */
  public static MembersInjector<FocusCompanyBottomSheetDialogFragment> create(javax.inject.Provider<FocusCompanyPresenter> presenterProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new FocusCompanyBottomSheetDialogFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(FocusCompanyBottomSheetDialogFragment instance) {
    // The presenter is assigned before firebaseAnalytics. If the presenter provider throws, the
    // analytics field is never set.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  /**
   * Assigns the given value as is, with no check. A caller can use it to set just this one field
   * without going through a provider.
   */
  public static void injectPresenter(FocusCompanyBottomSheetDialogFragment instance, FocusCompanyPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Sets only the analytics field and leaves the presenter untouched, so callers can inject the
   * two fields independently.
   */
  public static void injectFirebaseAnalytics(FocusCompanyBottomSheetDialogFragment instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
