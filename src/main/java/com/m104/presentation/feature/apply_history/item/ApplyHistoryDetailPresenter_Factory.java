/*
 * Dagger factory for ApplyHistoryDetailPresenter: builds it from 15 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.apply_history.item;

import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.apply_history.interactor.CheckCanApply;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryDetail;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob;
import com.m104.presentation.domain.function.job.interactor.GetResumeAnalysisReport;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.GetRecommendGiverForApply;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Turns fifteen providers into one ApplyHistoryDetailPresenter per request. The constructor only
 * stores the providers. get() takes one instance from each, in parameter order, and hands them all
 * on in a single call. The two create overloads differ only in provider type: the javax.inject one
 * adapts each provider before storing it. No field changes after construction and nothing is
 * cached here, so every get() builds a fresh presenter. Whether its dependencies are fresh as well
 * depends on what each provider returns.
 */
public final class ApplyHistoryDetailPresenter_Factory implements Factory<ApplyHistoryDetailPresenter> {
  /**
   * Fields appear in the same order as the parameters of the constructor, get() and newInstance;
   * each is final, set once by the constructor and read only by get().
   */
  private final Provider<GetApplyHistoryDetail> mGetApplyHistoryDetailUseCaseProvider;

  private final Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider;

  private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;

  private final Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider;

  private final Provider<CheckCanApply> mCheckCanApplyUseCaseProvider;

  private final Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider;

  private final Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider;

  private final Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider;

  /**
   * Supplies the GetSearchFilterOptionsByKey dependency, passed ninth, where newInstance calls it
   * mCategoryUseCase.
   */
  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;

  private final Provider<KnockUrls> knockUrlsProvider;

  private final Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  /**
   * Last provider asked in get(); if any earlier provider throws, this one is never called.
   */
  private final Provider<GetUrlWithLoginData> getUrlWithLoginDataUseCaseProvider;

  /**
   * Only stores references and calls no provider, so creating the factory builds no dependency; a
   * null provider is not checked here and surfaces as a NullPointerException on the first get().
   */
  public ApplyHistoryDetailPresenter_Factory(Provider<GetApplyHistoryDetail> mGetApplyHistoryDetailUseCaseProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, Provider<CheckCanApply> mCheckCanApplyUseCaseProvider, Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, Provider<KnockUrls> knockUrlsProvider, Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataUseCaseProvider) {
    this.mGetApplyHistoryDetailUseCaseProvider = mGetApplyHistoryDetailUseCaseProvider;
    this.mGetSimilarJobUseCaseProvider = mGetSimilarJobUseCaseProvider;
    this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
    this.mUnSaveJobUseCaseProvider = mUnSaveJobUseCaseProvider;
    this.mCheckCanApplyUseCaseProvider = mCheckCanApplyUseCaseProvider;
    this.mCancelApplyJobUseCaseProvider = mCancelApplyJobUseCaseProvider;
    this.mGetSnapShotResumeUrlUseCaseProvider = mGetSnapShotResumeUrlUseCaseProvider;
    this.getRecommendGiverForApplyProvider = getRecommendGiverForApplyProvider;
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.getFirebaseJobInfoActionProvider = getFirebaseJobInfoActionProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.getResumeAnalysisReportProvider = getResumeAnalysisReportProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    // Because every field is final, Java's final-field rules make these references visible to
    // other threads once the constructor returns.
    this.getUrlWithLoginDataUseCaseProvider = getUrlWithLoginDataUseCaseProvider;
  }

  /**
   * Builds a new presenter on every call by asking each of the fifteen providers for an instance
   * and passing them to newInstance; nothing is cached in this class, so two calls return two
   * presenters even when the providers hand back shared dependencies.
   */
  @Override
  public ApplyHistoryDetailPresenter get() {
    // Java evaluates arguments left to right, so providers run in field order, from
    // GetApplyHistoryDetail to GetUrlWithLoginData; if one throws, the later ones are never asked
    // and no presenter is built.
    return newInstance(mGetApplyHistoryDetailUseCaseProvider.get(), mGetSimilarJobUseCaseProvider.get(), mSaveJobUseCaseProvider.get(), mUnSaveJobUseCaseProvider.get(), mCheckCanApplyUseCaseProvider.get(), mCancelApplyJobUseCaseProvider.get(), mGetSnapShotResumeUrlUseCaseProvider.get(), getRecommendGiverForApplyProvider.get(), mCategoryUseCaseProvider.get(), adJobHelperProvider.get(), getFirebaseJobInfoActionProvider.get(), knockUrlsProvider.get(), getResumeAnalysisReportProvider.get(), envDataStoreFactoryProvider.get(), getUrlWithLoginDataUseCaseProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, because the
   * constructor takes only dagger.internal.Provider; the resulting factory then works like one
   * made by the other overload.
   */
  public static ApplyHistoryDetailPresenter_Factory create(javax.inject.Provider<GetApplyHistoryDetail> mGetApplyHistoryDetailUseCaseProvider, javax.inject.Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider, javax.inject.Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, javax.inject.Provider<CheckCanApply> mCheckCanApplyUseCaseProvider, javax.inject.Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, javax.inject.Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, javax.inject.Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider, javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider, javax.inject.Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, javax.inject.Provider<KnockUrls> knockUrlsProvider, javax.inject.Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider, javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, javax.inject.Provider<GetUrlWithLoginData> getUrlWithLoginDataUseCaseProvider) {
    return new ApplyHistoryDetailPresenter_Factory(Providers.asDaggerProvider(mGetApplyHistoryDetailUseCaseProvider), Providers.asDaggerProvider(mGetSimilarJobUseCaseProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mUnSaveJobUseCaseProvider), Providers.asDaggerProvider(mCheckCanApplyUseCaseProvider), Providers.asDaggerProvider(mCancelApplyJobUseCaseProvider), Providers.asDaggerProvider(mGetSnapShotResumeUrlUseCaseProvider), Providers.asDaggerProvider(getRecommendGiverForApplyProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(getFirebaseJobInfoActionProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(getResumeAnalysisReportProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(getUrlWithLoginDataUseCaseProvider));
  }

  /**
   * Takes Dagger's own providers and passes them through unwrapped; with equal parameter counts,
   * the compiler picks between the two create overloads by the arguments' static provider types.
   */
  public static ApplyHistoryDetailPresenter_Factory create(Provider<GetApplyHistoryDetail> mGetApplyHistoryDetailUseCaseProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, Provider<CheckCanApply> mCheckCanApplyUseCaseProvider, Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, Provider<GetRecommendGiverForApply> getRecommendGiverForApplyProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, Provider<KnockUrls> knockUrlsProvider, Provider<GetResumeAnalysisReport> getResumeAnalysisReportProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataUseCaseProvider) {
    return new ApplyHistoryDetailPresenter_Factory(mGetApplyHistoryDetailUseCaseProvider, mGetSimilarJobUseCaseProvider, mSaveJobUseCaseProvider, mUnSaveJobUseCaseProvider, mCheckCanApplyUseCaseProvider, mCancelApplyJobUseCaseProvider, mGetSnapShotResumeUrlUseCaseProvider, getRecommendGiverForApplyProvider, mCategoryUseCaseProvider, adJobHelperProvider, getFirebaseJobInfoActionProvider, knockUrlsProvider, getResumeAnalysisReportProvider, envDataStoreFactoryProvider, getUrlWithLoginDataUseCaseProvider);
  }

  /**
   * Builds a presenter from dependencies the caller already holds, with no provider involved;
   * get() also goes through here, so the presenter is constructed at one place in this class.
   */
  public static ApplyHistoryDetailPresenter newInstance(GetApplyHistoryDetail mGetApplyHistoryDetailUseCase, GetSimilarJob mGetSimilarJobUseCase, SaveJobUseCase mSaveJobUseCase, UnsaveJobUseCase mUnSaveJobUseCase, CheckCanApply mCheckCanApplyUseCase, CancelApplyJob mCancelApplyJobUseCase, GetSnapShotResumeUrl mGetSnapShotResumeUrlUseCase, GetRecommendGiverForApply getRecommendGiverForApply, GetSearchFilterOptionsByKey mCategoryUseCase, AdJobHelper adJobHelper, GetFirebaseJobInfoAction getFirebaseJobInfoAction, KnockUrls knockUrls, GetResumeAnalysisReport getResumeAnalysisReport, EnvDataStoreFactory envDataStoreFactory, GetUrlWithLoginData getUrlWithLoginDataUseCase) {
    // All fifteen parameter types differ, so passing two dependencies in the wrong order fails to
    // compile rather than crossing collaborators. A new constructor parameter must be added here
    // and in newInstance, get(), both create overloads and the fields together.
    return new ApplyHistoryDetailPresenter(mGetApplyHistoryDetailUseCase, mGetSimilarJobUseCase, mSaveJobUseCase, mUnSaveJobUseCase, mCheckCanApplyUseCase, mCancelApplyJobUseCase, mGetSnapShotResumeUrlUseCase, getRecommendGiverForApply, mCategoryUseCase, adJobHelper, getFirebaseJobInfoAction, knockUrls, getResumeAnalysisReport, envDataStoreFactory, getUrlWithLoginDataUseCase);
  }
}
