/*
 * Dagger members injector for PopularConditionsActivity: sets its injected fields (firebaseAnalytics, presenter) from the stored providers.
 */
package com.m104.presentation.feature.popular_condition;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds two providers and fills both fields of PopularConditionsActivity in one injectMembers
 * call; the fields are assigned directly, so they cannot be private.
 */
public final class PopularConditionsActivity_MembersInjector implements MembersInjector<PopularConditionsActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<PopularConditionsPresenter> presenterProvider;

  public PopularConditionsActivity_MembersInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<PopularConditionsPresenter> presenterProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PopularConditionsActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<PopularConditionsPresenter> presenterProvider) {
    return new PopularConditionsActivity_MembersInjector(firebaseAnalyticsProvider, presenterProvider);
  }

  /**
   * Both javax.inject providers are wrapped with Providers.asDaggerProvider in argument order,
   * analytics first and presenter second.
   */
  public static MembersInjector<PopularConditionsActivity> create(javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<PopularConditionsPresenter> presenterProvider) {
    return new PopularConditionsActivity_MembersInjector(Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(PopularConditionsActivity instance) {
    // Analytics is fetched and set before the presenter, so if building the presenter throws, the
    // analytics field is already filled and presenter stays unset.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectFirebaseAnalytics(PopularConditionsActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Each static setter fills one field without touching the other, so component code can call them
   * separately.
   */
  public static void injectPresenter(PopularConditionsActivity instance, PopularConditionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
