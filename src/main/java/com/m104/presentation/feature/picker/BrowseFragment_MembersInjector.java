/*
 * Fills two fields of a BrowseFragment from two providers: a GetExcludeCompanyList use case,
 * stored as mGetOrgFilterListUseCase, and a FirebaseAnalytics instance. The create overloads build
 * the injector, converting javax.inject providers to Dagger providers when needed. injectMembers
 * then fetches each value and passes it to a matching static setter. The setters write the fields
 * directly, so those fields cannot be private in BrowseFragment.
 */
package com.m104.presentation.feature.picker;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.job.interactor.GetExcludeCompanyList;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BrowseFragment_MembersInjector implements MembersInjector<BrowseFragment> {
  private final Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public BrowseFragment_MembersInjector(
      Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.mGetOrgFilterListUseCaseProvider = mGetOrgFilterListUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  public static MembersInjector<BrowseFragment> create(
      Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new BrowseFragment_MembersInjector(mGetOrgFilterListUseCaseProvider, firebaseAnalyticsProvider);
  }

  public static MembersInjector<BrowseFragment> create(
      javax.inject.Provider<GetExcludeCompanyList> mGetOrgFilterListUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    // Each javax.inject provider is wrapped separately, and the arguments keep the constructor's
    // order, with the use case first.
    return new BrowseFragment_MembersInjector(Providers.asDaggerProvider(mGetOrgFilterListUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  @Override
  public void injectMembers(BrowseFragment instance) {
    // The use case is fetched and assigned before analytics. If the first get() throws, neither
    // field is set, while a failure in the second leaves only the use case assigned.
    injectMGetOrgFilterListUseCase(instance, mGetOrgFilterListUseCaseProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
  }

  public static void injectMGetOrgFilterListUseCase(BrowseFragment instance,
      GetExcludeCompanyList mGetOrgFilterListUseCase) {
    instance.mGetOrgFilterListUseCase = mGetOrgFilterListUseCase;
  }

  public static void injectFirebaseAnalytics(BrowseFragment instance,
      FirebaseAnalytics firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }
}
