/*
 * Builds CoverLetterPickerPresenter objects from three providers: one for a navigator, one for
 * analytics and one for the apply-flow DataState. get() resolves each dependency and passes them
 * to newInstance, which is the only place that calls the constructor; the create overloads only
 * choose how the providers are wrapped.
 */
package com.m104.presentation.feature.apply.cover_letter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoverLetterPickerPresenter_Factory implements Factory<CoverLetterPickerPresenter> {
  private final Provider<ApplyNavigator> mNavigatorProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<DataState> mDataStateProvider;

  public CoverLetterPickerPresenter_Factory(Provider<ApplyNavigator> mNavigatorProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<DataState> mDataStateProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mDataStateProvider = mDataStateProvider;
  }

  @Override
  public CoverLetterPickerPresenter get() {
    // Providers are resolved left to right in constructor order, and a new presenter is built on
    // every call; whether the navigator or DataState is shared depends on how those providers
    // scope them.
    return newInstance(mNavigatorProvider.get(), mFirebaseAnalyticsProvider.get(), mDataStateProvider.get());
  }

  public static CoverLetterPickerPresenter_Factory create(
      javax.inject.Provider<ApplyNavigator> mNavigatorProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      javax.inject.Provider<DataState> mDataStateProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider, so all stored fields
    // have the dagger.internal type.
    return new CoverLetterPickerPresenter_Factory(Providers.asDaggerProvider(mNavigatorProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mDataStateProvider));
  }

  public static CoverLetterPickerPresenter_Factory create(
      Provider<ApplyNavigator> mNavigatorProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<DataState> mDataStateProvider) {
    return new CoverLetterPickerPresenter_Factory(mNavigatorProvider, mFirebaseAnalyticsProvider, mDataStateProvider);
  }

  /**
   * Static, so callers that already hold the objects can build a presenter without any provider.
   */
  public static CoverLetterPickerPresenter newInstance(ApplyNavigator mNavigator,
      FirebaseAnalytics mFirebaseAnalytics, DataState mDataState) {
    return new CoverLetterPickerPresenter(mNavigator, mFirebaseAnalytics, mDataState);
  }
}
