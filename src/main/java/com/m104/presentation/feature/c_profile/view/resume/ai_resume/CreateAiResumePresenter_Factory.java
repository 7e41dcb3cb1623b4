/*
 * Supplies CreateAiResumePresenter objects by drawing an UploadAiResume use case and a
 * FirebaseAnalytics instance from stored providers and handing both to the presenter's constructor
 * in newInstance. The create overloads accept either javax.inject or Dagger providers and adapt
 * the former with Providers.asDaggerProvider, so callers of either kind get the same factory.
 */
package com.m104.presentation.feature.c_profile.view.resume.ai_resume;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.UploadAiResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CreateAiResumePresenter_Factory implements Factory<CreateAiResumePresenter> {
  private final Provider<UploadAiResume> uploadAiResumeProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public CreateAiResumePresenter_Factory(Provider<UploadAiResume> uploadAiResumeProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.uploadAiResumeProvider = uploadAiResumeProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public CreateAiResumePresenter get() {
    // Both providers are queried on every get(), upload use case first, so a new presenter is
    // built per call, while any scoped dependency comes back as the same object.
    return newInstance(uploadAiResumeProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static CreateAiResumePresenter_Factory create(
      javax.inject.Provider<UploadAiResume> uploadAiResumeProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CreateAiResumePresenter_Factory(Providers.asDaggerProvider(uploadAiResumeProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static CreateAiResumePresenter_Factory create(
      Provider<UploadAiResume> uploadAiResumeProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CreateAiResumePresenter_Factory(uploadAiResumeProvider, firebaseAnalyticsProvider);
  }

  public static CreateAiResumePresenter newInstance(UploadAiResume uploadAiResume,
      FirebaseAnalytics firebaseAnalytics) {
    return new CreateAiResumePresenter(uploadAiResume, firebaseAnalytics);
  }
}
