/*
 * Builds ResumeOverviewPresenter instances for Dagger from eight dependency providers: use cases
 * for fetching, adding and removing resumes, URL lookups, an AI conversion status check, analytics
 * and an ad helper. Constructing the factory stores the providers without calling them. Each get()
 * resolves all eight in constructor order and hands the results to newInstance. One create
 * overload adapts javax.inject providers with Providers.asDaggerProvider; the other takes Dagger
 * providers unchanged. newInstance is the only place the presenter constructor is called, so a
 * change to that constructor's parameters must be mirrored here.
 */
package com.m104.presentation.feature.c_profile.view.presenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.AddResume;
import com.m104.presentation.feature.c_profile.domain.interactor.GetAiResumeConvertedStatus;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.GetUploadApproveUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Hides unchecked and raw type warnings for the provider fields and the adapter calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeOverviewPresenter_Factory implements Factory<ResumeOverviewPresenter> {
  // Providers are kept rather than instances, so each presenter gets whatever its providers return
  // at the moment get() is called.
  private final Provider<GetResumeOverview> getResumeOverviewUseCaseProvider;

  private final Provider<RemoveResume> removeResumeUseCaseProvider;

  private final Provider<GetUploadApproveUrl> getUploadApproveUrlUseCaseProvider;

  private final Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider;

  private final Provider<GetAiResumeConvertedStatus> getAiResumeConvertedStatusProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<AddResume> addResumeProvider;

  // The parameter order here is the order get() uses when resolving the providers and passing them
  // to newInstance.
  public ResumeOverviewPresenter_Factory(
      Provider<GetResumeOverview> getResumeOverviewUseCaseProvider,
      Provider<RemoveResume> removeResumeUseCaseProvider,
      Provider<GetUploadApproveUrl> getUploadApproveUrlUseCaseProvider,
      Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      Provider<GetAiResumeConvertedStatus> getAiResumeConvertedStatusProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<AddResume> addResumeProvider) {
    // Only references are stored, so no dependency is created until get() runs.
    this.getResumeOverviewUseCaseProvider = getResumeOverviewUseCaseProvider;
    this.removeResumeUseCaseProvider = removeResumeUseCaseProvider;
    this.getUploadApproveUrlUseCaseProvider = getUploadApproveUrlUseCaseProvider;
    this.getRedirectStaticUrlUseCaseProvider = getRedirectStaticUrlUseCaseProvider;
    this.getAiResumeConvertedStatusProvider = getAiResumeConvertedStatusProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.addResumeProvider = addResumeProvider;
  }

  @Override
  public ResumeOverviewPresenter get() {
    // Arguments evaluate left to right, so the overview use case is resolved first and AddResume
    // last; an exception from any provider leaves no presenter built.
    return newInstance(getResumeOverviewUseCaseProvider.get(), removeResumeUseCaseProvider.get(), getUploadApproveUrlUseCaseProvider.get(), getRedirectStaticUrlUseCaseProvider.get(), getAiResumeConvertedStatusProvider.get(), firebaseAnalyticsProvider.get(), adJobHelperProvider.get(), addResumeProvider.get());
  }

  // This overload serves callers that hold javax.inject providers.
  public static ResumeOverviewPresenter_Factory create(
      javax.inject.Provider<GetResumeOverview> getResumeOverviewUseCaseProvider,
      javax.inject.Provider<RemoveResume> removeResumeUseCaseProvider,
      javax.inject.Provider<GetUploadApproveUrl> getUploadApproveUrlUseCaseProvider,
      javax.inject.Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      javax.inject.Provider<GetAiResumeConvertedStatus> getAiResumeConvertedStatusProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<AddResume> addResumeProvider) {
    // asDaggerProvider wraps every argument before the constructor runs, because the fields are
    // typed as Dagger's provider.
    return new ResumeOverviewPresenter_Factory(Providers.asDaggerProvider(getResumeOverviewUseCaseProvider), Providers.asDaggerProvider(removeResumeUseCaseProvider), Providers.asDaggerProvider(getUploadApproveUrlUseCaseProvider), Providers.asDaggerProvider(getRedirectStaticUrlUseCaseProvider), Providers.asDaggerProvider(getAiResumeConvertedStatusProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(addResumeProvider));
  }

  // This overload receives Dagger providers, so nothing needs wrapping.
  public static ResumeOverviewPresenter_Factory create(
      Provider<GetResumeOverview> getResumeOverviewUseCaseProvider,
      Provider<RemoveResume> removeResumeUseCaseProvider,
      Provider<GetUploadApproveUrl> getUploadApproveUrlUseCaseProvider,
      Provider<GetRedirectStaticUrl> getRedirectStaticUrlUseCaseProvider,
      Provider<GetAiResumeConvertedStatus> getAiResumeConvertedStatusProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AdJobHelper> adJobHelperProvider, Provider<AddResume> addResumeProvider) {
    // The arguments keep the constructor's parameter order.
    return new ResumeOverviewPresenter_Factory(getResumeOverviewUseCaseProvider, removeResumeUseCaseProvider, getUploadApproveUrlUseCaseProvider, getRedirectStaticUrlUseCaseProvider, getAiResumeConvertedStatusProvider, firebaseAnalyticsProvider, adJobHelperProvider, addResumeProvider);
  }

  // This path builds a presenter from eight instances the caller has already resolved, with no
  // providers involved.
  public static ResumeOverviewPresenter newInstance(GetResumeOverview getResumeOverviewUseCase,
      RemoveResume removeResumeUseCase, GetUploadApproveUrl getUploadApproveUrlUseCase,
      GetRedirectStaticUrl getRedirectStaticUrlUseCase,
      GetAiResumeConvertedStatus getAiResumeConvertedStatus, FirebaseAnalytics firebaseAnalytics,
      AdJobHelper adJobHelper, AddResume addResume) {
    // Always creates a new presenter, since this factory caches nothing.
    return new ResumeOverviewPresenter(getResumeOverviewUseCase, removeResumeUseCase, getUploadApproveUrlUseCase, getRedirectStaticUrlUseCase, getAiResumeConvertedStatus, firebaseAnalytics, adJobHelper, addResume);
  }
}
