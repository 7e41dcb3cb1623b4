/*
 * Creates ResumeCreatePresenter objects from two dependencies, an AddResume use case and
 * FirebaseAnalytics. Each is read from its own provider when get() runs and passed by position to
 * newInstance. The javax.inject create overload wraps each provider with
 * Providers.asDaggerProvider and then reaches the same constructor as the Dagger overload.
 */
package com.m104.presentation.feature.c_profile.view.resume.create;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeCreatePresenter_Factory implements Factory<ResumeCreatePresenter> {
  private final Provider<AddResume> mAddResumeUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public ResumeCreatePresenter_Factory(Provider<AddResume> mAddResumeUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mAddResumeUseCaseProvider = mAddResumeUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ResumeCreatePresenter get() {
    // Argument order follows the presenter constructor, use case first and analytics second, and
    // newInstance keeps that order, so a change to the constructor signature needs a matching
    // change in both places.
    return newInstance(mAddResumeUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ResumeCreatePresenter_Factory create(
      javax.inject.Provider<AddResume> mAddResumeUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ResumeCreatePresenter_Factory(Providers.asDaggerProvider(mAddResumeUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static ResumeCreatePresenter_Factory create(Provider<AddResume> mAddResumeUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ResumeCreatePresenter_Factory(mAddResumeUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build a presenter without a factory
   * instance.
   */
  public static ResumeCreatePresenter newInstance(AddResume mAddResumeUseCase,
      FirebaseAnalytics firebaseAnalytics) {
    return new ResumeCreatePresenter(mAddResumeUseCase, firebaseAnalytics);
  }
}
