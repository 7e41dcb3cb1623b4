/*
 * Injects a presenter and a FirebaseAnalytics instance into fields of a RecommendJobListActivity.
 * Both providers are fixed when the injector is built. Each injectMembers call asks each provider
 * for one value and passes it to a static setter that writes the field directly.
 */
package com.m104.presentation.feature.recommend.job;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendJobListActivity_MembersInjector
  implements MembersInjector<RecommendJobListActivity>
{
  /**
   * Queried once per injectMembers call. Whether repeated calls return the same presenter depends
   * on the provider passed in.
   */
  private final Provider<RecommendJobListPresenter> presenterProvider;
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
  
  public RecommendJobListActivity_MembersInjector(Provider<RecommendJobListPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider)
  {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }
  
  public static MembersInjector<RecommendJobListActivity> create(Provider<RecommendJobListPresenter> presenterProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider)
  {
    return new RecommendJobListActivity_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }
  
  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider, so
   * both overloads reach the same constructor.
   */
  public static MembersInjector<RecommendJobListActivity> create(javax.inject.Provider<RecommendJobListPresenter> presenterProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider)
  {
    return new RecommendJobListActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }
  
  @Override
  public void injectMembers(RecommendJobListActivity instance)
  {
    // The presenter is set before analytics. If the analytics provider throws, the presenter field
    // has already been assigned.
    injectPresenter(instance, this.presenterProvider.get());
    injectFirebaseAnalytics(instance, this.firebaseAnalyticsProvider.get());
  }
  
  public static void injectPresenter(RecommendJobListActivity instance, RecommendJobListPresenter presenter)
  {
    // Assigns the field directly, so the activity's presenter field must be visible from this
    // package. Nothing is checked, so a null value is stored as is.
    instance.presenter = presenter;
  }
  
  public static void injectFirebaseAnalytics(RecommendJobListActivity instance, FirebaseAnalytics firebaseAnalytics)
  {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
