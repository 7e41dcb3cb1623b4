/*
 * Builds JobDetailPagePresenter instances for Dagger. It holds one provider for each of the
 * presenter's eighteen dependencies and resolves them only when a presenter is requested. Callers
 * get the factory through one of two create overloads, which differ only in whether the incoming
 * providers are javax.inject types that must first be wrapped by Providers.asDaggerProvider. Each
 * get call pulls one value from every provider in a fixed order and passes them to newInstance,
 * the only place that calls the presenter constructor. Apart from its final provider references
 * the factory keeps no state, so one instance can serve any number of get calls.
 */
package com.m104.presentation.feature.detail.job_detail;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetAdCareerFairPromotionalInformation;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.browse_history.interactor.AddJobBrowseHistory;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.follow.interactor.FollowJob;
import com.m104.presentation.domain.function.follow.interactor.UnFollowJob;
import com.m104.presentation.domain.function.job.interactor.GetJobDetail;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.GetReportUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.domain.function.util.interactor.LogTrack;
import com.m104.presentation.domain.function.util.interactor.TrackSimilarJob;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Suppressing warnings has no effect at runtime; it only changes what the compiler reports for
 * this class.
 */
@SuppressWarnings("rawtypes")
public final class JobDetailPagePresenter_Factory
    implements Factory<JobDetailPagePresenter> {
  /**
   * Every field is final and assigned once in the constructor, so the providers a factory uses are
   * fixed for its lifetime. None is checked for null here, so a null provider fails with a
   * NullPointerException only on the first get call.
   */
  private final Provider<GetJobDetail> mGetJobDetailUseCaseProvider;

  private final Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider;

  /**
   * Supplies the third presenter argument. Provider order in get matters because newInstance
   * forwards its values strictly by position.
   */
  private final Provider<GetAdCareerFairPromotionalInformation> mGetAdCareerFairPromotionalInformationProvider;

  private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;

  private final Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider;

  private final Provider<FollowJob> mFollowJobUseCaseProvider;

  private final Provider<UnFollowJob> mUnFollowJobUseCaseProvider;

  private final Provider<CheckCanApply> mCheckCanApplyUseCaseProvider;

  private final Provider<AddJobBrowseHistory> mAddJobBrowseHistoryUseCaseProvider;

  private final Provider<TrackSimilarJob> mTrackSimilarJobUseCaseProvider;

  private final Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider;

  /**
   * The type here is the nested LogTrack.NabiJobAnalyzeUseCase, not LogTrack itself, so the
   * binding that feeds this provider must produce that nested type.
   */
  private final Provider<LogTrack.NabiJobAnalyzeUseCase> mLogTrackNabiJobAnalyzeUseCaseProvider;

  /**
   * Despite the field name, this provider yields a GetSearchFilterOptionsByKey, which becomes the
   * thirteenth presenter argument.
   */
  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

  private final Provider<GetReportUrl> mGetReportUrlProvider;

  private final Provider<KnockUrls> mKnockUrlsProvider;

  /**
   * FirebaseAnalytics comes from a provider like every use case, so any create caller can supply a
   * different instance without touching the presenter.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  private final Provider<AdJobHelper> mAdJobHelperProvider;

  /**
   * This is the last dependency in every parameter list, and newInstance passes it as the
   * presenter's final constructor argument.
   */
  private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory constructs no
   * dependencies; all of that work is deferred to get.
   */
  public JobDetailPagePresenter_Factory(Provider<GetJobDetail> mGetJobDetailUseCaseProvider,
      Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider,
      Provider<GetAdCareerFairPromotionalInformation> mGetAdCareerFairPromotionalInformationProvider,
      Provider<SaveJobUseCase> mSaveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
      Provider<FollowJob> mFollowJobUseCaseProvider,
      Provider<UnFollowJob> mUnFollowJobUseCaseProvider,
      Provider<CheckCanApply> mCheckCanApplyUseCaseProvider,
      Provider<AddJobBrowseHistory> mAddJobBrowseHistoryUseCaseProvider,
      Provider<TrackSimilarJob> mTrackSimilarJobUseCaseProvider,
      Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      Provider<LogTrack.NabiJobAnalyzeUseCase> mLogTrackNabiJobAnalyzeUseCaseProvider,
      Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      Provider<GetReportUrl> mGetReportUrlProvider, Provider<KnockUrls> mKnockUrlsProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider) {
    // The order of these assignments has no effect. What matters is that each parameter lands in
    // its matching field, because get reads the fields back in the presenter's parameter order.
    this.mGetJobDetailUseCaseProvider = mGetJobDetailUseCaseProvider;
    this.mGetSimilarJobUseCaseProvider = mGetSimilarJobUseCaseProvider;
    this.mGetAdCareerFairPromotionalInformationProvider = mGetAdCareerFairPromotionalInformationProvider;
    this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
    this.mUnSaveJobUseCaseProvider = mUnSaveJobUseCaseProvider;
    this.mFollowJobUseCaseProvider = mFollowJobUseCaseProvider;
    this.mUnFollowJobUseCaseProvider = mUnFollowJobUseCaseProvider;
    this.mCheckCanApplyUseCaseProvider = mCheckCanApplyUseCaseProvider;
    this.mAddJobBrowseHistoryUseCaseProvider = mAddJobBrowseHistoryUseCaseProvider;
    this.mTrackSimilarJobUseCaseProvider = mTrackSimilarJobUseCaseProvider;
    this.mGetUrlWithUserDataProvider = mGetUrlWithUserDataProvider;
    this.mLogTrackNabiJobAnalyzeUseCaseProvider = mLogTrackNabiJobAnalyzeUseCaseProvider;
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.mGetReportUrlProvider = mGetReportUrlProvider;
    this.mKnockUrlsProvider = mKnockUrlsProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
  }

  /**
   * Each call builds a new presenter. Whether its dependencies are fresh or shared depends
   * entirely on how the supplied providers scope their values.
   */
  @Override
  public JobDetailPagePresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in field order. If one
    // throws, the later providers are never called and no presenter is built.
    return newInstance(mGetJobDetailUseCaseProvider.get(), mGetSimilarJobUseCaseProvider.get(), mGetAdCareerFairPromotionalInformationProvider.get(), mSaveJobUseCaseProvider.get(), mUnSaveJobUseCaseProvider.get(), mFollowJobUseCaseProvider.get(), mUnFollowJobUseCaseProvider.get(), mCheckCanApplyUseCaseProvider.get(), mAddJobBrowseHistoryUseCaseProvider.get(), mTrackSimilarJobUseCaseProvider.get(), mGetUrlWithUserDataProvider.get(), mLogTrackNabiJobAnalyzeUseCaseProvider.get(), mCategoryUseCaseProvider.get(), mGetReportUrlProvider.get(), mKnockUrlsProvider.get(), mFirebaseAnalyticsProvider.get(), mAdJobHelperProvider.get(), mGetFirebaseJobInfoActionProvider.get());
  }

  /**
   * Entry point for callers that hold javax.inject.Provider values rather than
   * dagger.internal.Provider ones. It accepts the same eighteen dependencies in the same order as
   * the other overload.
   */
  public static JobDetailPagePresenter_Factory create(
      javax.inject.Provider<GetJobDetail> mGetJobDetailUseCaseProvider,
      javax.inject.Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider,
      javax.inject.Provider<GetAdCareerFairPromotionalInformation> mGetAdCareerFairPromotionalInformationProvider,
      javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider,
      javax.inject.Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
      javax.inject.Provider<FollowJob> mFollowJobUseCaseProvider,
      javax.inject.Provider<UnFollowJob> mUnFollowJobUseCaseProvider,
      javax.inject.Provider<CheckCanApply> mCheckCanApplyUseCaseProvider,
      javax.inject.Provider<AddJobBrowseHistory> mAddJobBrowseHistoryUseCaseProvider,
      javax.inject.Provider<TrackSimilarJob> mTrackSimilarJobUseCaseProvider,
      javax.inject.Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      javax.inject.Provider<LogTrack.NabiJobAnalyzeUseCase> mLogTrackNabiJobAnalyzeUseCaseProvider,
      javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      javax.inject.Provider<GetReportUrl> mGetReportUrlProvider,
      javax.inject.Provider<KnockUrls> mKnockUrlsProvider,
      javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      javax.inject.Provider<AdJobHelper> mAdJobHelperProvider,
      javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider) {
    // Each argument is adapted with Providers.asDaggerProvider before it reaches the constructor.
    // Because of this, the fields always hold dagger.internal.Provider values no matter which
    // overload built the factory.
    return new JobDetailPagePresenter_Factory(Providers.asDaggerProvider(mGetJobDetailUseCaseProvider), Providers.asDaggerProvider(mGetSimilarJobUseCaseProvider), Providers.asDaggerProvider(mGetAdCareerFairPromotionalInformationProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mUnSaveJobUseCaseProvider), Providers.asDaggerProvider(mFollowJobUseCaseProvider), Providers.asDaggerProvider(mUnFollowJobUseCaseProvider), Providers.asDaggerProvider(mCheckCanApplyUseCaseProvider), Providers.asDaggerProvider(mAddJobBrowseHistoryUseCaseProvider), Providers.asDaggerProvider(mTrackSimilarJobUseCaseProvider), Providers.asDaggerProvider(mGetUrlWithUserDataProvider), Providers.asDaggerProvider(mLogTrackNabiJobAnalyzeUseCaseProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mGetReportUrlProvider), Providers.asDaggerProvider(mKnockUrlsProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider));
  }

  /**
   * Overload for callers that already have dagger.internal.Provider values. It passes them
   * straight through without wrapping, keeping the constructor's argument order.
   */
  public static JobDetailPagePresenter_Factory create(Provider<GetJobDetail> mGetJobDetailUseCaseProvider,
      Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider,
      Provider<GetAdCareerFairPromotionalInformation> mGetAdCareerFairPromotionalInformationProvider,
      Provider<SaveJobUseCase> mSaveJobUseCaseProvider,
      Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider,
      Provider<FollowJob> mFollowJobUseCaseProvider,
      Provider<UnFollowJob> mUnFollowJobUseCaseProvider,
      Provider<CheckCanApply> mCheckCanApplyUseCaseProvider,
      Provider<AddJobBrowseHistory> mAddJobBrowseHistoryUseCaseProvider,
      Provider<TrackSimilarJob> mTrackSimilarJobUseCaseProvider,
      Provider<GetUrlWithUserData> mGetUrlWithUserDataProvider,
      Provider<LogTrack.NabiJobAnalyzeUseCase> mLogTrackNabiJobAnalyzeUseCaseProvider,
      Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider,
      Provider<GetReportUrl> mGetReportUrlProvider, Provider<KnockUrls> mKnockUrlsProvider,
      Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider,
      Provider<AdJobHelper> mAdJobHelperProvider,
      Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider) {
    // Because no adapter is applied, the exact provider objects given here are the ones get will
    // call later.
    return new JobDetailPagePresenter_Factory(mGetJobDetailUseCaseProvider, mGetSimilarJobUseCaseProvider, mGetAdCareerFairPromotionalInformationProvider, mSaveJobUseCaseProvider, mUnSaveJobUseCaseProvider, mFollowJobUseCaseProvider, mUnFollowJobUseCaseProvider, mCheckCanApplyUseCaseProvider, mAddJobBrowseHistoryUseCaseProvider, mTrackSimilarJobUseCaseProvider, mGetUrlWithUserDataProvider, mLogTrackNabiJobAnalyzeUseCaseProvider, mCategoryUseCaseProvider, mGetReportUrlProvider, mKnockUrlsProvider, mFirebaseAnalyticsProvider, mAdJobHelperProvider, mGetFirebaseJobInfoActionProvider);
  }

  /**
   * Lets code that already holds resolved dependencies build a presenter without providers. get is
   * simply this method fed with one value from each provider.
   */
  public static JobDetailPagePresenter newInstance(GetJobDetail mGetJobDetailUseCase,
      GetSimilarJob mGetSimilarJobUseCase,
      GetAdCareerFairPromotionalInformation mGetAdCareerFairPromotionalInformation,
      SaveJobUseCase mSaveJobUseCase, UnsaveJobUseCase mUnSaveJobUseCase,
      FollowJob mFollowJobUseCase, UnFollowJob mUnFollowJobUseCase,
      CheckCanApply mCheckCanApplyUseCase, AddJobBrowseHistory mAddJobBrowseHistoryUseCase,
      TrackSimilarJob mTrackSimilarJobUseCase, GetUrlWithUserData mGetUrlWithUserData,
      LogTrack.NabiJobAnalyzeUseCase mLogTrackNabiJobAnalyzeUseCase,
      GetSearchFilterOptionsByKey mCategoryUseCase, GetReportUrl mGetReportUrl,
      KnockUrls mKnockUrls, FirebaseAnalytics mFirebaseAnalytics, AdJobHelper mAdJobHelper,
      GetFirebaseJobInfoAction mGetFirebaseJobInfoAction) {
    // The eighteen parameters are forwarded in the order the presenter constructor declares them.
    // If that constructor's parameter order changes, this call and the order in get must change
    // with it, or any same-typed arguments could silently swap.
    return new JobDetailPagePresenter(mGetJobDetailUseCase, mGetSimilarJobUseCase, mGetAdCareerFairPromotionalInformation, mSaveJobUseCase, mUnSaveJobUseCase, mFollowJobUseCase, mUnFollowJobUseCase, mCheckCanApplyUseCase, mAddJobBrowseHistoryUseCase, mTrackSimilarJobUseCase, mGetUrlWithUserData, mLogTrackNabiJobAnalyzeUseCase, mCategoryUseCase, mGetReportUrl, mKnockUrls, mFirebaseAnalytics, mAdJobHelper, mGetFirebaseJobInfoAction);
  }
}
