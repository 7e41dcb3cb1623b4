/*
 * Builds ResumePickerPresenter instances from four providers, taking a fresh value from each on
 * every get call and passing them in constructor order. The two create overloads accept either
 * Dagger or javax.inject providers, and the javax ones are wrapped so both paths store the same
 * field types. newInstance constructs a presenter directly from ready values without going through
 * any provider.
 */
package com.m104.presentation.feature.apply.resume_picker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumePickerPresenter_Factory implements Factory<ResumePickerPresenter> {
  /**
   * Providers are stored rather than values, so every get asks each provider again.
   */
  private final Provider<GetResumePreviewData> getResumePreviewDataProvider;

  private final Provider<ApplyNavigator> navigatorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<DataState> dataStateProvider;

  public ResumePickerPresenter_Factory(
      Provider<GetResumePreviewData> getResumePreviewDataProvider,
      Provider<ApplyNavigator> navigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DataState> dataStateProvider) {
    this.getResumePreviewDataProvider = getResumePreviewDataProvider;
    this.navigatorProvider = navigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public ResumePickerPresenter get() {
    // Each call creates a new presenter; arguments go in constructor order: interactor, navigator,
    // analytics, state.
    return newInstance(getResumePreviewDataProvider.get(), navigatorProvider.get(), firebaseAnalyticsProvider.get(), dataStateProvider.get());
  }

  public static ResumePickerPresenter_Factory create(
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataProvider,
      javax.inject.Provider<ApplyNavigator> navigatorProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<DataState> dataStateProvider) {
    // Providers.asDaggerProvider adapts each javax.inject provider so it fits the Dagger Provider
    // fields.
    return new ResumePickerPresenter_Factory(Providers.asDaggerProvider(getResumePreviewDataProvider), Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(dataStateProvider));
  }

  public static ResumePickerPresenter_Factory create(
      Provider<GetResumePreviewData> getResumePreviewDataProvider,
      Provider<ApplyNavigator> navigatorProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<DataState> dataStateProvider) {
    return new ResumePickerPresenter_Factory(getResumePreviewDataProvider, navigatorProvider, firebaseAnalyticsProvider, dataStateProvider);
  }

  public static ResumePickerPresenter newInstance(GetResumePreviewData getResumePreviewData,
      ApplyNavigator navigator, FirebaseAnalytics firebaseAnalytics, DataState dataState) {
    // The presenter's constructor is package-private; this static method in the same package lets
    // outside callers reach it.
    return new ResumePickerPresenter(getResumePreviewData, navigator, firebaseAnalytics, dataState);
  }
}
