/*
 * Dagger members injector for MatchedJobListActivity: sets its injected fields (mPresenter, mFirebaseAnalytics) from the stored providers.
 */
package com.m104.presentation.feature.matched;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injector for MatchedJobListActivity with two providers: one for the MatchedJobPresenter and one
 * for FirebaseAnalytics. Each injectMembers call fetches one value from each provider and assigns
 * it to mPresenter and mFirebaseAnalytics.
 */
public final class MatchedJobListActivity_MembersInjector implements MembersInjector<MatchedJobListActivity> {
  private final Provider<MatchedJobPresenter> mPresenterProvider;

  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  /**
   * Only stores the providers. Nothing is obtained from them until injectMembers.
   */
  public MatchedJobListActivity_MembersInjector(Provider<MatchedJobPresenter> mPresenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
  }

  public static MembersInjector<MatchedJobListActivity> create(Provider<MatchedJobPresenter> mPresenterProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new MatchedJobListActivity_MembersInjector(mPresenterProvider, mFirebaseAnalyticsProvider);
  }

  /**
   * javax.inject variant. Both providers are adapted with Providers.asDaggerProvider, and the same
   * constructor is used.
   */
  public static MembersInjector<MatchedJobListActivity> create(javax.inject.Provider<MatchedJobPresenter> mPresenterProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider) {
    return new MatchedJobListActivity_MembersInjector(Providers.asDaggerProvider(mPresenterProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(MatchedJobListActivity instance) {
    // The presenter is fetched and assigned first, then analytics. Both providers are queried
    // again for every activity instance injected.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMFirebaseAnalytics(instance, mFirebaseAnalyticsProvider.get());
  }

  /**
   * Static setter that writes mPresenter directly. Any value assigned earlier is replaced.
   */
  public static void injectMPresenter(MatchedJobListActivity instance, MatchedJobPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Static setter for mFirebaseAnalytics. It can be used without constructing an injector.
   */
  public static void injectMFirebaseAnalytics(MatchedJobListActivity instance, FirebaseAnalytics mFirebaseAnalytics) {
    instance.mFirebaseAnalytics = mFirebaseAnalytics;
  }
}
