/*
 * Dagger members injector for the org job list activity. It sets the presenter and
 * FirebaseAnalytics fields from two providers. The create overloads take Dagger or javax.inject
 * providers, and the javax ones are wrapped with Providers.asDaggerProvider so both paths store
 * the same provider type. The static inject methods let a component set one field at a time.
 */
package com.m104.presentation.feature.company_jobs;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrgJobListActivity_MembersInjector implements MembersInjector<OrgJobListActivity> {
  /**
   * Each provider is queried once per injectMembers call. The resulting instance is stored on the
   * activity rather than kept here.
   */
  private final Provider<OrgJobListPresenter> presenterProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public OrgJobListActivity_MembersInjector(Provider<OrgJobListPresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<OrgJobListActivity> create(
      Provider<OrgJobListPresenter> presenterProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new OrgJobListActivity_MembersInjector(presenterProvider, firebaseAnalyticsProvider);
  }

  public static MembersInjector<OrgJobListActivity> create(
      javax.inject.Provider<OrgJobListPresenter> presenterProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new OrgJobListActivity_MembersInjector(Providers.asDaggerProvider(presenterProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(OrgJobListActivity instance) {
    // The presenter is injected before the analytics field. Neither value depends on the other, so
    // this order only fixes when each provider's get runs.
    injectPresenter(instance, presenterProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectPresenter(OrgJobListActivity instance, OrgJobListPresenter presenter) {
    // Direct field assignment requires presenter to be non-private and in the same package.
    instance.presenter = presenter;
  }

  public static void injectFirebaseAnalytics(OrgJobListActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
    // Writes the activity's firebaseAnalytics field. The presenter receives its own
    // FirebaseAnalytics from a separate provider in its factory.
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
