/*
 * Dagger factory for ApplyCompletePresenter: builds it from 16 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.apply.complete;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.ad.interactor.GetApplyCompleteAdList;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.CancelApplyJob;
import com.m104.presentation.domain.function.job.interactor.GetSimilarJob;
import com.m104.presentation.domain.function.job.interactor.SubmitApplyForm;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.util.interactor.GetFeedbackUrl;
import com.m104.presentation.domain.function.util.interactor.GetSnapShotResumeUrl;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;
import com.m104.presentation.feature.search.mapper.SearchConfigModelMapper;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Gathers sixteen dependencies, from navigation and DataState through the save, unsave, apply and
 * ad use cases to FirebaseAnalytics and a SearchConfigModelMapper, and builds one new
 * ApplyCompletePresenter each time get() is called. Every field below feeds one constructor
 * position. The constructor, get(), both create overloads and newInstance all list the providers
 * in that same order, so adding or moving a dependency means changing all five together.
 */
public final class ApplyCompletePresenter_Factory implements Factory<ApplyCompletePresenter> {
  /**
   * Position 1, the ApplyNavigator handed to the presenter.
   */
  private final Provider<ApplyNavigator> mNavigatorProvider;

  /**
   * Position 2; a DataState is also injected into the apply activity, and whether presenter and
   * activity share it depends on the binding's scope, not on this factory.
   */
  private final Provider<DataState> mDataStateProvider;

  /**
   * Position 3, the GetSimilarJob use case.
   */
  private final Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider;

  /**
   * Position 4, the SubmitApplyForm use case.
   */
  private final Provider<SubmitApplyForm> mSubmitApplyFormUseCaseProvider;

  /**
   * Position 5, SaveJobUseCase; it and the next provider are read one after the other in get(), so
   * both the save and unsave use cases exist before the presenter does.
   */
  private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;

  /**
   * Position 6, UnsaveJobUseCase; the field spells it mUnSave while the type spells Unsave.
   */
  private final Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider;

  /**
   * Position 7, the GetApplyCompleteAdList use case.
   */
  private final Provider<GetApplyCompleteAdList> mGetApplyCompleteAdListUseCaseProvider;

  /**
   * Position 8, the CancelApplyJob use case.
   */
  private final Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider;

  /**
   * Position 9, the GetFeedbackUrl use case.
   */
  private final Provider<GetFeedbackUrl> mGetFeedbackUrlUseCaseProvider;

  /**
   * Position 10, the GetSnapShotResumeUrl use case.
   */
  private final Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider;

  /**
   * Position 11; named for categories but typed GetSearchFilterOptionsByKey, it fills the
   * constructor's mCategoryUseCase parameter.
   */
  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;

  /**
   * Position 12, GetFirebaseJobInfoAction.
   */
  private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;

  /**
   * Position 13, the FirebaseAnalytics instance from the Firebase SDK.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;

  /**
   * Position 14, KnockUrls.
   */
  private final Provider<KnockUrls> mKnockUrlsProvider;

  /**
   * Position 15, AdJobHelper.
   */
  private final Provider<AdJobHelper> mAdJobHelperProvider;

  /**
   * Position 16 and last, the SearchConfigModelMapper.
   */
  private final Provider<SearchConfigModelMapper> mModelMapperProvider;

  /**
   * Only assigns the sixteen providers; none is called, so a dependency that cannot be built shows
   * up on the first get() rather than when the factory is created.
   */
  public ApplyCompletePresenter_Factory(Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<SubmitApplyForm> mSubmitApplyFormUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, Provider<GetApplyCompleteAdList> mGetApplyCompleteAdListUseCaseProvider, Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, Provider<GetFeedbackUrl> mGetFeedbackUrlUseCaseProvider, Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<KnockUrls> mKnockUrlsProvider, Provider<AdJobHelper> mAdJobHelperProvider, Provider<SearchConfigModelMapper> mModelMapperProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataStateProvider = mDataStateProvider;
    this.mGetSimilarJobUseCaseProvider = mGetSimilarJobUseCaseProvider;
    this.mSubmitApplyFormUseCaseProvider = mSubmitApplyFormUseCaseProvider;
    this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
    this.mUnSaveJobUseCaseProvider = mUnSaveJobUseCaseProvider;
    this.mGetApplyCompleteAdListUseCaseProvider = mGetApplyCompleteAdListUseCaseProvider;
    this.mCancelApplyJobUseCaseProvider = mCancelApplyJobUseCaseProvider;
    this.mGetFeedbackUrlUseCaseProvider = mGetFeedbackUrlUseCaseProvider;
    this.mGetSnapShotResumeUrlUseCaseProvider = mGetSnapShotResumeUrlUseCaseProvider;
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.mKnockUrlsProvider = mKnockUrlsProvider;
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mModelMapperProvider = mModelMapperProvider;
  }

  @Override
  public ApplyCompletePresenter get() {
    // Java evaluates these arguments left to right, so the sixteen providers are asked in
    // constructor order, mNavigatorProvider first and mModelMapperProvider last; if, say, the
    // eighth one throws, providers nine to sixteen are never asked and no presenter is built.
    return newInstance(mNavigatorProvider.get(), mDataStateProvider.get(), mGetSimilarJobUseCaseProvider.get(), mSubmitApplyFormUseCaseProvider.get(), mSaveJobUseCaseProvider.get(), mUnSaveJobUseCaseProvider.get(), mGetApplyCompleteAdListUseCaseProvider.get(), mCancelApplyJobUseCaseProvider.get(), mGetFeedbackUrlUseCaseProvider.get(), mGetSnapShotResumeUrlUseCaseProvider.get(), mCategoryUseCaseProvider.get(), mGetFirebaseJobInfoActionProvider.get(), mFirebaseAnalyticsProvider.get(), mKnockUrlsProvider.get(), mAdJobHelperProvider.get(), mModelMapperProvider.get());
  }

  /**
   * For javax.inject providers: each is wrapped with Providers.asDaggerProvider individually,
   * keeping the order, and the sixteen wrapped providers go to the constructor.
   */
  public static ApplyCompletePresenter_Factory create(javax.inject.Provider<ApplyNavigator> mNavigatorProvider, javax.inject.Provider<DataState> mDataStateProvider, javax.inject.Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, javax.inject.Provider<SubmitApplyForm> mSubmitApplyFormUseCaseProvider, javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider, javax.inject.Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, javax.inject.Provider<GetApplyCompleteAdList> mGetApplyCompleteAdListUseCaseProvider, javax.inject.Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, javax.inject.Provider<GetFeedbackUrl> mGetFeedbackUrlUseCaseProvider, javax.inject.Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<KnockUrls> mKnockUrlsProvider, javax.inject.Provider<AdJobHelper> mAdJobHelperProvider, javax.inject.Provider<SearchConfigModelMapper> mModelMapperProvider) {
    return new ApplyCompletePresenter_Factory(Providers.asDaggerProvider(mNavigatorProvider), Providers.asDaggerProvider(mDataStateProvider), Providers.asDaggerProvider(mGetSimilarJobUseCaseProvider), Providers.asDaggerProvider(mSubmitApplyFormUseCaseProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mUnSaveJobUseCaseProvider), Providers.asDaggerProvider(mGetApplyCompleteAdListUseCaseProvider), Providers.asDaggerProvider(mCancelApplyJobUseCaseProvider), Providers.asDaggerProvider(mGetFeedbackUrlUseCaseProvider), Providers.asDaggerProvider(mGetSnapShotResumeUrlUseCaseProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(mKnockUrlsProvider), Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mModelMapperProvider));
  }

  /**
   * For providers already of the dagger.internal type: no wrapping, straight to the constructor.
   */
  public static ApplyCompletePresenter_Factory create(Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider, Provider<GetSimilarJob> mGetSimilarJobUseCaseProvider, Provider<SubmitApplyForm> mSubmitApplyFormUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnSaveJobUseCaseProvider, Provider<GetApplyCompleteAdList> mGetApplyCompleteAdListUseCaseProvider, Provider<CancelApplyJob> mCancelApplyJobUseCaseProvider, Provider<GetFeedbackUrl> mGetFeedbackUrlUseCaseProvider, Provider<GetSnapShotResumeUrl> mGetSnapShotResumeUrlUseCaseProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<KnockUrls> mKnockUrlsProvider, Provider<AdJobHelper> mAdJobHelperProvider, Provider<SearchConfigModelMapper> mModelMapperProvider) {
    return new ApplyCompletePresenter_Factory(mNavigatorProvider, mDataStateProvider, mGetSimilarJobUseCaseProvider, mSubmitApplyFormUseCaseProvider, mSaveJobUseCaseProvider, mUnSaveJobUseCaseProvider, mGetApplyCompleteAdListUseCaseProvider, mCancelApplyJobUseCaseProvider, mGetFeedbackUrlUseCaseProvider, mGetSnapShotResumeUrlUseCaseProvider, mCategoryUseCaseProvider, mGetFirebaseJobInfoActionProvider, mFirebaseAnalyticsProvider, mKnockUrlsProvider, mAdJobHelperProvider, mModelMapperProvider);
  }

  /**
   * Builds the presenter from sixteen ready objects, bypassing providers altogether; get() calls
   * it positionally, so its parameter order has to stay identical to the ApplyCompletePresenter
   * constructor's.
   */
  public static ApplyCompletePresenter newInstance(ApplyNavigator mNavigator, DataState mDataState, GetSimilarJob mGetSimilarJobUseCase, SubmitApplyForm mSubmitApplyFormUseCase, SaveJobUseCase mSaveJobUseCase, UnsaveJobUseCase mUnSaveJobUseCase, GetApplyCompleteAdList mGetApplyCompleteAdListUseCase, CancelApplyJob mCancelApplyJobUseCase, GetFeedbackUrl mGetFeedbackUrlUseCase, GetSnapShotResumeUrl mGetSnapShotResumeUrlUseCase, GetSearchFilterOptionsByKey mCategoryUseCase, GetFirebaseJobInfoAction mGetFirebaseJobInfoAction, FirebaseAnalytics mFirebaseAnalytics, KnockUrls mKnockUrls, AdJobHelper mAdJobHelper, SearchConfigModelMapper mModelMapper) {
    return new ApplyCompletePresenter(mNavigator, mDataState, mGetSimilarJobUseCase, mSubmitApplyFormUseCase, mSaveJobUseCase, mUnSaveJobUseCase, mGetApplyCompleteAdListUseCase, mCancelApplyJobUseCase, mGetFeedbackUrlUseCase, mGetSnapShotResumeUrlUseCase, mCategoryUseCase, mGetFirebaseJobInfoAction, mFirebaseAnalytics, mKnockUrls, mAdJobHelper, mModelMapper);
  }
}
