/*
 * Dagger members injector for RecommendMoreCompanyActivity: sets its injected fields (firebaseAnalytics, presenter) from the stored providers.
 */
package com.m104.presentation.feature.recommend_company.recommend_more;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds two providers, and injectMembers asks each for one instance and writes it into the
 * activity's fields through the static inject methods. The create overloads differ only in
 * provider type: one takes Dagger providers and the other takes javax.inject ones, which it wraps
 * with Providers.asDaggerProvider. Each static inject method sets one field and can be called
 * alone.
 */
public final class RecommendMoreCompanyActivity_MembersInjector implements MembersInjector<RecommendMoreCompanyActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<RecommendMoreCompanyPresenter> presenterProvider;

  public RecommendMoreCompanyActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<RecommendMoreCompanyPresenter> presenterProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendMoreCompanyActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<RecommendMoreCompanyPresenter> presenterProvider) {
    return new RecommendMoreCompanyActivity_MembersInjector(firebaseAnalyticsProvider, presenterProvider);
  }

  public static MembersInjector<RecommendMoreCompanyActivity> create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<RecommendMoreCompanyPresenter> presenterProvider) {
    return new RecommendMoreCompanyActivity_MembersInjector(Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(RecommendMoreCompanyActivity instance) {
    // Analytics is set before the presenter, so an exception from the analytics provider leaves
    // presenter unset. Each call takes a fresh get() from both providers, so whether the activity
    // gets a shared or a new object depends on those providers.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must be accessible from this package.
   */
  public static void injectFirebaseAnalytics(RecommendMoreCompanyActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectPresenter(RecommendMoreCompanyActivity instance, RecommendMoreCompanyPresenter presenter) {
    instance.presenter = presenter;
  }
}
