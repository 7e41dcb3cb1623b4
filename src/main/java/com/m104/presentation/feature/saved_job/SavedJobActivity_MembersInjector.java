/*
 * Dagger members injector for SavedJobActivity: sets its injected fields (firebaseAnalytics, mPresenter) from the stored providers.
 */
package com.m104.presentation.feature.saved_job;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds analytics and presenter providers, and each injectMembers pulls one value from each and
 * stores it in the activity. The javax.inject create overload adapts both providers with
 * Providers.asDaggerProvider, while the other stores them unchanged.
 */
public final class SavedJobActivity_MembersInjector implements MembersInjector<SavedJobActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<SavedJobPresenter> mPresenterProvider;

  /**
   * Providers are kept, not called, so construction creates no dependencies.
   */
  public SavedJobActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<SavedJobPresenter> mPresenterProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SavedJobActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<SavedJobPresenter> mPresenterProvider) {
    return new SavedJobActivity_MembersInjector(firebaseAnalyticsProvider, mPresenterProvider);
  }

  public static MembersInjector<SavedJobActivity> create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<SavedJobPresenter> mPresenterProvider) {
    return new SavedJobActivity_MembersInjector(Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(SavedJobActivity instance) {
    // firebaseAnalytics is set before mPresenter, so an exception from the analytics provider
    // leaves mPresenter unset.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Each static inject method writes one field and can be called on its own, e.g. to set only
   * mPresenter.
   */
  public static void injectFirebaseAnalytics(SavedJobActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectMPresenter(SavedJobActivity instance, SavedJobPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
