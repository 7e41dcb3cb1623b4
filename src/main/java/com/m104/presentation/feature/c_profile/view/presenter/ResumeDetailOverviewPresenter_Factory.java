/*
 * Builds ResumeDetailOverviewPresenter instances for Dagger from thirteen dependency providers,
 * one per constructor argument of the presenter. The providers are stored when the factory is
 * constructed, and nothing is resolved at that point. Each call to get() resolves every provider
 * in parameter order and passes the results to newInstance, which calls the presenter constructor.
 * The two create overloads differ only in the provider type they accept: javax.inject providers
 * are adapted first, and Dagger's own providers are passed straight through. newInstance can also
 * be called directly when the caller already holds the thirteen dependencies.
 */
package com.m104.presentation.feature.c_profile.view.presenter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.category.GetJobCategory;
import com.m104.presentation.domain.function.resume.interactor.SyncResumeEmploymentStatus;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.c_profile.domain.interactor.ChangeSummaryOrder;
import com.m104.presentation.feature.c_profile.domain.interactor.GetBigGiftUseCase;
import com.m104.presentation.feature.c_profile.domain.interactor.GetFirebaseResumeInfoAction;
import com.m104.presentation.feature.c_profile.domain.interactor.GetRedirectStaticUrl;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumeDetailOverview;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePhoto;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;
import com.m104.presentation.feature.c_profile.domain.interactor.RemoveResume;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Hides warnings about unchecked and raw types for the provider fields and the adapter calls in
 * create.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResumeDetailOverviewPresenter_Factory implements Factory<ResumeDetailOverviewPresenter> {
  // Each field holds a provider rather than a resolved dependency, so every get() asks the
  // provider again and whatever scoping that provider applies decides whether the instance is
  // shared.
  private final Provider<GetResumePhoto> mGetResumePhotoProvider;

  private final Provider<GetBigGiftUseCase> mGetBigGiftUseCaseProvider;

  private final Provider<GetResumeDetailOverview> mGetResumeDetailOverviewUseCaseProvider;

  private final Provider<RemoveResume> mRemoveResumeUseCaseProvider;

  private final Provider<ChangeSummaryOrder> mChangeSummaryOrderProvider;

  private final Provider<GetRedirectStaticUrl> mGetRedirectStaticUrlUseCaseProvider;

  // LayoutConfig.Get is a nested type of LayoutConfig and is injected on its own, not as
  // LayoutConfig.
  private final Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider;

  private final Provider<GetFirebaseResumeInfoAction> mGetFirebaseResumeInfoActionProvider;

  // The analytics instance is injected like the use cases, so tests can supply their own
  // FirebaseAnalytics provider.
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<GetJobCategory> getJobCategoryProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsUseCaseProvider;

  private final Provider<SyncResumeEmploymentStatus> syncResumeEmploymentStatusProvider;

  // Parameter order must match the presenter constructor, because get() passes the resolved values
  // to newInstance in this same order.
  public ResumeDetailOverviewPresenter_Factory(Provider<GetResumePhoto> mGetResumePhotoProvider,
      Provider<GetBigGiftUseCase> mGetBigGiftUseCaseProvider,
      Provider<GetResumeDetailOverview> mGetResumeDetailOverviewUseCaseProvider,
      Provider<RemoveResume> mRemoveResumeUseCaseProvider,
      Provider<ChangeSummaryOrder> mChangeSummaryOrderProvider,
      Provider<GetRedirectStaticUrl> mGetRedirectStaticUrlUseCaseProvider,
      Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      Provider<GetFirebaseResumeInfoAction> mGetFirebaseResumeInfoActionProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetJobCategory> getJobCategoryProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsUseCaseProvider,
      Provider<SyncResumeEmploymentStatus> syncResumeEmploymentStatusProvider) {
    // Only the provider references are stored here, so building the factory never triggers
    // building any use case.
    this.mGetResumePhotoProvider = mGetResumePhotoProvider;
    this.mGetBigGiftUseCaseProvider = mGetBigGiftUseCaseProvider;
    this.mGetResumeDetailOverviewUseCaseProvider = mGetResumeDetailOverviewUseCaseProvider;
    this.mRemoveResumeUseCaseProvider = mRemoveResumeUseCaseProvider;
    this.mChangeSummaryOrderProvider = mChangeSummaryOrderProvider;
    this.mGetRedirectStaticUrlUseCaseProvider = mGetRedirectStaticUrlUseCaseProvider;
    this.mLayoutConfigUseCaseProvider = mLayoutConfigUseCaseProvider;
    this.mGetFirebaseResumeInfoActionProvider = mGetFirebaseResumeInfoActionProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.getJobCategoryProvider = getJobCategoryProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsUseCaseProvider = knockUrlsUseCaseProvider;
    this.syncResumeEmploymentStatusProvider = syncResumeEmploymentStatusProvider;
  }

  // This factory keeps no instance between calls, so every call produces a new presenter.
  @Override
  public ResumeDetailOverviewPresenter get() {
    // Java evaluates arguments left to right, so the photo provider resolves first and the
    // employment status provider last; a provider that throws stops construction before any later
    // provider is called.
    return newInstance(mGetResumePhotoProvider.get(), mGetBigGiftUseCaseProvider.get(), mGetResumeDetailOverviewUseCaseProvider.get(), mRemoveResumeUseCaseProvider.get(), mChangeSummaryOrderProvider.get(), mGetRedirectStaticUrlUseCaseProvider.get(), mLayoutConfigUseCaseProvider.get(), mGetFirebaseResumeInfoActionProvider.get(), mFirebaseAnalyticsProvider.get(), getJobCategoryProvider.get(), adJobHelperProvider.get(), knockUrlsUseCaseProvider.get(), syncResumeEmploymentStatusProvider.get());
  }

  // This overload takes javax.inject providers from callers that do not use Dagger's internal
  // provider type.
  public static ResumeDetailOverviewPresenter_Factory create(
      javax.inject.Provider<GetResumePhoto> mGetResumePhotoProvider,
      javax.inject.Provider<GetBigGiftUseCase> mGetBigGiftUseCaseProvider,
      javax.inject.Provider<GetResumeDetailOverview> mGetResumeDetailOverviewUseCaseProvider,
      javax.inject.Provider<RemoveResume> mRemoveResumeUseCaseProvider,
      javax.inject.Provider<ChangeSummaryOrder> mChangeSummaryOrderProvider,
      javax.inject.Provider<GetRedirectStaticUrl> mGetRedirectStaticUrlUseCaseProvider,
      javax.inject.Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      javax.inject.Provider<GetFirebaseResumeInfoAction> mGetFirebaseResumeInfoActionProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      javax.inject.Provider<GetJobCategory> getJobCategoryProvider,
      javax.inject.Provider<AdJobHelper> adJobHelperProvider,
      javax.inject.Provider<KnockUrls> knockUrlsUseCaseProvider,
      javax.inject.Provider<SyncResumeEmploymentStatus> syncResumeEmploymentStatusProvider) {
    // Providers.asDaggerProvider wraps each javax.inject provider in Dagger's provider type, which
    // the constructor requires. No provider is called during the wrapping.
    return new ResumeDetailOverviewPresenter_Factory(Providers.asDaggerProvider(mGetResumePhotoProvider), Providers.asDaggerProvider(mGetBigGiftUseCaseProvider), Providers.asDaggerProvider(mGetResumeDetailOverviewUseCaseProvider), Providers.asDaggerProvider(mRemoveResumeUseCaseProvider), Providers.asDaggerProvider(mChangeSummaryOrderProvider), Providers.asDaggerProvider(mGetRedirectStaticUrlUseCaseProvider), Providers.asDaggerProvider(mLayoutConfigUseCaseProvider), Providers.asDaggerProvider(mGetFirebaseResumeInfoActionProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(getJobCategoryProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsUseCaseProvider), Providers.asDaggerProvider(syncResumeEmploymentStatusProvider));
  }

  // This overload already receives Dagger providers, so it skips the wrapping step.
  public static ResumeDetailOverviewPresenter_Factory create(
      Provider<GetResumePhoto> mGetResumePhotoProvider,
      Provider<GetBigGiftUseCase> mGetBigGiftUseCaseProvider,
      Provider<GetResumeDetailOverview> mGetResumeDetailOverviewUseCaseProvider,
      Provider<RemoveResume> mRemoveResumeUseCaseProvider,
      Provider<ChangeSummaryOrder> mChangeSummaryOrderProvider,
      Provider<GetRedirectStaticUrl> mGetRedirectStaticUrlUseCaseProvider,
      Provider<LayoutConfig.Get> mLayoutConfigUseCaseProvider,
      Provider<GetFirebaseResumeInfoAction> mGetFirebaseResumeInfoActionProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<GetJobCategory> getJobCategoryProvider, Provider<AdJobHelper> adJobHelperProvider,
      Provider<KnockUrls> knockUrlsUseCaseProvider,
      Provider<SyncResumeEmploymentStatus> syncResumeEmploymentStatusProvider) {
    // The arguments go through unchanged and keep the constructor's parameter order.
    return new ResumeDetailOverviewPresenter_Factory(mGetResumePhotoProvider, mGetBigGiftUseCaseProvider, mGetResumeDetailOverviewUseCaseProvider, mRemoveResumeUseCaseProvider, mChangeSummaryOrderProvider, mGetRedirectStaticUrlUseCaseProvider, mLayoutConfigUseCaseProvider, mGetFirebaseResumeInfoActionProvider, mFirebaseAnalyticsProvider, getJobCategoryProvider, adJobHelperProvider, knockUrlsUseCaseProvider, syncResumeEmploymentStatusProvider);
  }

  // This path builds a presenter with no providers involved, from thirteen instances the caller
  // has already resolved.
  public static ResumeDetailOverviewPresenter newInstance(GetResumePhoto mGetResumePhoto,
      GetBigGiftUseCase mGetBigGiftUseCase,
      GetResumeDetailOverview mGetResumeDetailOverviewUseCase, RemoveResume mRemoveResumeUseCase,
      ChangeSummaryOrder mChangeSummaryOrder, GetRedirectStaticUrl mGetRedirectStaticUrlUseCase,
      LayoutConfig.Get mLayoutConfigUseCase,
      GetFirebaseResumeInfoAction mGetFirebaseResumeInfoAction, FirebaseAnalytics mFirebaseAnalytics,
      GetJobCategory getJobCategory, AdJobHelper adJobHelper, KnockUrls knockUrlsUseCase,
      SyncResumeEmploymentStatus syncResumeEmploymentStatus) {
    // The presenter constructor receives exactly what was passed in, so a null argument reaches it
    // unchanged.
    return new ResumeDetailOverviewPresenter(mGetResumePhoto, mGetBigGiftUseCase, mGetResumeDetailOverviewUseCase, mRemoveResumeUseCase, mChangeSummaryOrder, mGetRedirectStaticUrlUseCase, mLayoutConfigUseCase, mGetFirebaseResumeInfoAction, mFirebaseAnalytics, getJobCategory, adJobHelper, knockUrlsUseCase, syncResumeEmploymentStatus);
  }
}
