/*
 * Builds ResumeSelectPresenter instances from providers of the navigator, the shared DataState, a
 * CoverLetterList.Update and FirebaseAnalytics, calling each provider on every get. The create
 * overloads take Dagger or javax.inject providers, wrapping the latter so both store the same
 * types. newInstance builds a presenter straight from given values.
 */
package com.m104.presentation.feature.apply.resume_select;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.user.interactor.CoverLetterList;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSelectPresenter_Factory implements Factory<ResumeSelectPresenter> {
  private final Provider<ApplyNavigator> mNavigatorProvider;

  private final Provider<DataState> mDataStateProvider;

  /**
   * Provides the CoverLetterList.Update instance handed to the presenter as its third constructor
   * argument.
   */
  private final Provider<CoverLetterList.Update> updateCoverLetterProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public ResumeSelectPresenter_Factory(Provider<ApplyNavigator> mNavigatorProvider,
      Provider<DataState> mDataStateProvider,
      Provider<CoverLetterList.Update> updateCoverLetterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataStateProvider = mDataStateProvider;
    this.updateCoverLetterProvider = updateCoverLetterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  @Override
  public ResumeSelectPresenter get() {
    // Argument order follows this presenter's constructor (navigator, state, cover-letter update,
    // analytics), which differs from the picker presenter's order.
    return newInstance(mNavigatorProvider.get(), mDataStateProvider.get(), updateCoverLetterProvider.get(), mFirebaseAnalyticsProvider.get());
  }

  public static ResumeSelectPresenter_Factory create(
      javax.inject.Provider<ApplyNavigator> mNavigatorProvider,
      javax.inject.Provider<DataState> mDataStateProvider,
      javax.inject.Provider<CoverLetterList.Update> updateCoverLetterProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider before being stored.
    return new ResumeSelectPresenter_Factory(Providers.asDaggerProvider(mNavigatorProvider), Providers.asDaggerProvider(mDataStateProvider), Providers.asDaggerProvider(updateCoverLetterProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider));
  }

  public static ResumeSelectPresenter_Factory create(
      Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider,
      Provider<CoverLetterList.Update> updateCoverLetterProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new ResumeSelectPresenter_Factory(mNavigatorProvider, mDataStateProvider, updateCoverLetterProvider, mFirebaseAnalyticsProvider);
  }

  public static ResumeSelectPresenter newInstance(ApplyNavigator mNavigator, DataState mDataState,
      CoverLetterList.Update updateCoverLetter, FirebaseAnalytics mFirebaseAnalytics) {
    // Skips the providers entirely; each call returns a new presenter.
    return new ResumeSelectPresenter(mNavigator, mDataState, updateCoverLetter, mFirebaseAnalytics);
  }
}
