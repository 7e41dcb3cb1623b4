/*
 * Builds ResumeEditNamePresenter instances for Dagger from providers of RenameResume and
 * FirebaseAnalytics. get() resolves both providers on every call and returns a new presenter. The
 * create overloads accept either javax.inject or Dagger providers.
 */
package com.m104.presentation.feature.c_profile.view.presenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.RenameResume;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeEditNamePresenter_Factory implements Factory<ResumeEditNamePresenter> {
  private final Provider<RenameResume> renameResumeProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  // The constructor only stores the providers; they are first called in get().
  public ResumeEditNamePresenter_Factory(Provider<RenameResume> renameResumeProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.renameResumeProvider = renameResumeProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ResumeEditNamePresenter get() {
    // No instance is cached here, so each call resolves both providers again and builds a new
    // presenter.
    return newInstance(renameResumeProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static ResumeEditNamePresenter_Factory create(
      javax.inject.Provider<RenameResume> renameResumeProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Each javax.inject provider is wrapped with asDaggerProvider to match the constructor's
    // parameter type.
    return new ResumeEditNamePresenter_Factory(Providers.asDaggerProvider(renameResumeProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  public static ResumeEditNamePresenter_Factory create(
      Provider<RenameResume> renameResumeProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Dagger providers need no adaptation and are passed through as they are.
    return new ResumeEditNamePresenter_Factory(renameResumeProvider, firebaseAnalyticsProvider);
  }

  // This path skips the providers for callers that already hold both dependencies.
  public static ResumeEditNamePresenter newInstance(RenameResume renameResume,
      FirebaseAnalytics firebaseAnalytics) {
    return new ResumeEditNamePresenter(renameResume, firebaseAnalytics);
  }
}
