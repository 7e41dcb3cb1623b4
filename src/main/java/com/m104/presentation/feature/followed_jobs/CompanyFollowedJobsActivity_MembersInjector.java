/*
 * Dagger members injector for CompanyFollowedJobsActivity: sets its injected fields (presenter, firebaseAnalytics) from the stored providers.
 */
package com.m104.presentation.feature.followed_jobs;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * One provider is held per injected field, and one injector instance can inject any number of
 * activities.
 */
public final class CompanyFollowedJobsActivity_MembersInjector implements MembersInjector<CompanyFollowedJobsActivity> {
  private final Provider<CompanyFollowedJobsPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * The providers are stored as given. Nothing is fetched from them until injectMembers runs.
   */
  public CompanyFollowedJobsActivity_MembersInjector(Provider<CompanyFollowedJobsPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<CompanyFollowedJobsActivity> create(Provider<CompanyFollowedJobsPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CompanyFollowedJobsActivity_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }

  /**
   * Each javax.inject provider is wrapped with Providers.asDaggerProvider, and the result is the
   * same injector the other create builds.
   */
  public static MembersInjector<CompanyFollowedJobsActivity> create(javax.inject.Provider<CompanyFollowedJobsPresenter> presenterProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new CompanyFollowedJobsActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(CompanyFollowedJobsActivity instance) {
    // The presenter is set first, then the analytics instance. Each call pulls one value from each
    // provider, so whether two activities share an instance depends on the providers.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(CompanyFollowedJobsActivity instance, CompanyFollowedJobsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Like injectPresenter, this assigns the field directly, so the activity's field cannot be
   * private. It can also be called on its own to set a given FirebaseAnalytics.
   */
  public static void injectFirebaseAnalytics(CompanyFollowedJobsActivity instance, FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
