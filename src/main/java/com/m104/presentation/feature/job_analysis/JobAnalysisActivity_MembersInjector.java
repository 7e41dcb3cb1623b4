/*
 * Dagger members injector for JobAnalysisActivity: sets its injected fields (presenter, mFirebaseAnalytics) from the stored providers.
 */
package com.m104.presentation.feature.job_analysis;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for JobAnalysisActivity with two providers, one for the presenter and one for
 * FirebaseAnalytics. Each injectMembers call fetches one value from each provider and assigns it
 * to the matching activity field.
 */
public final class JobAnalysisActivity_MembersInjector implements MembersInjector<JobAnalysisActivity> {
  private final Provider<JobAnalysisPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  public JobAnalysisActivity_MembersInjector(Provider<JobAnalysisPresenter> presenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<JobAnalysisActivity> create(Provider<JobAnalysisPresenter> presenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new JobAnalysisActivity_MembersInjector(presenterProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * javax.inject overload. Each provider is adapted separately with Providers.asDaggerProvider
   * before the shared constructor runs.
   */
  public static MembersInjector<JobAnalysisActivity> create(javax.inject.Provider<JobAnalysisPresenter> presenterProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new JobAnalysisActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(JobAnalysisActivity instance) {
    // The presenter is obtained and assigned before the analytics instance. The order matters only
    // if one provider's get depends on side effects of the other.
    injectPresenter(instance, presenterProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  /**
   * Static setter for the presenter field. It replaces any previous value and touches nothing
   * else.
   */
  public static void injectPresenter(JobAnalysisActivity instance, JobAnalysisPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Static setter for mFirebaseAnalytics. It can be called directly when an analytics instance is
   * already at hand.
   */
  public static void injectMFirebaseAnalytics(JobAnalysisActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
