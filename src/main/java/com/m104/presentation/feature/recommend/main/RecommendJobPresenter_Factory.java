/*
 * Builds RecommendJobPresenter instances from fifteen dependencies: job recommendations, three
 * kinds of ad list, search filter options, saving and unsaving jobs, a KnockUrls use case, an ad
 * helper, Firebase job info and analytics, an EnvDataStoreFactory, a GetUrlWithLoginData use case
 * and two tracking use cases. Each dependency arrives as a provider held in a final field. get
 * queries all fifteen in constructor order and hands the results to newInstance, which calls the
 * presenter constructor. The create overloads accept javax.inject or dagger providers, and
 * newInstance lets callers build a presenter from objects they already hold. Nothing is cached, so
 * each get yields a new presenter.
 */
package com.m104.presentation.feature.recommend.main;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.ad.interactor.GetPremiumAdList;
import com.m104.presentation.domain.function.ad.interactor.GetRecommendBannerAdList;
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.resume.interactor.TrackForeignersEligibilityWorkSurvey;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendJobPresenter_Factory
  implements Factory<RecommendJobPresenter>
{
  /**
   * Field order mirrors the presenter constructor's parameter order. get, both create overloads
   * and newInstance all pass values by position, so a dependency added or reordered in one place
   * must be changed in all five places.
   */
  private final Provider<GetRecommendedJobList> mGetRecommendedJobListProvider;
  private final Provider<GetRecommendBannerAdList> mGetRecommendBannerAdListProvider;
  private final Provider<GetPremiumAdList> mGetPremiumAdListProvider;
  /**
   * Unlike most neighbouring fields, this name has no m prefix. Names are local to this factory
   * and have no effect on wiring; the value always fills the fourth constructor slot.
   */
  private final Provider<GetAdList> getAdListProvider;
  /**
   * Typed GetSearchFilterOptionsByKey despite its name. It fills the fifth constructor slot, as
   * categoryUseCaseProvider does in the list presenter's factory.
   */
  private final Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider;
  private final Provider<SaveJobUseCase> mSaveJobUseCaseProvider;
  private final Provider<UnsaveJobUseCase> mUnsavedJobUseCaseProvider;
  private final Provider<KnockUrls> mKnockUrlsUseCaseProvider;
  private final Provider<AdJobHelper> mAdJobHelperProvider;
  private final Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider;
  /**
   * This presenter receives FirebaseAnalytics through its constructor, while the list activity
   * receives it by field injection. Whether both get the same object depends on the providers each
   * is given.
   */
  private final Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider;
  /**
   * The only dependency imported from the data repository package rather than domain or util. It
   * is passed as the twelfth constructor argument.
   */
  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;
  private final Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;
  private final Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider;
  /**
   * This field and the GetFirebaseJobInfoAction, save and unsave providers also appear in the list
   * presenter's factory. The two presenters are built independently, so each gets whatever its own
   * providers return.
   */
  private final Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;
  
  /**
   * Stores the providers without calling them, so no dependency is created until get runs. No
   * argument is checked for null, so a null provider fails only when get is invoked.
   */
  public RecommendJobPresenter_Factory(Provider<GetRecommendedJobList> mGetRecommendedJobListProvider, Provider<GetRecommendBannerAdList> mGetRecommendBannerAdListProvider, Provider<GetPremiumAdList> mGetPremiumAdListProvider, Provider<GetAdList> getAdListProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnsavedJobUseCaseProvider, Provider<KnockUrls> mKnockUrlsUseCaseProvider, Provider<AdJobHelper> mAdJobHelperProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider, Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider, Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider)
  {
    this.mGetRecommendedJobListProvider = mGetRecommendedJobListProvider;
    this.mGetRecommendBannerAdListProvider = mGetRecommendBannerAdListProvider;
    this.mGetPremiumAdListProvider = mGetPremiumAdListProvider;
    this.getAdListProvider = getAdListProvider;
    this.mCategoryUseCaseProvider = mCategoryUseCaseProvider;
    this.mSaveJobUseCaseProvider = mSaveJobUseCaseProvider;
    this.mUnsavedJobUseCaseProvider = mUnsavedJobUseCaseProvider;
    this.mKnockUrlsUseCaseProvider = mKnockUrlsUseCaseProvider;
    this.mAdJobHelperProvider = mAdJobHelperProvider;
    this.mGetFirebaseJobInfoActionProvider = mGetFirebaseJobInfoActionProvider;
    this.mFirebaseAnalyticsProvider = mFirebaseAnalyticsProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.getUrlWithLoginDataProvider = getUrlWithLoginDataProvider;
    this.trackForeignersEligibilityWorkSurveyProvider = trackForeignersEligibilityWorkSurveyProvider;
    this.trackDislikeListUseCaseProvider = trackDislikeListUseCaseProvider;
  }
  
  /**
   * Each call queries all fifteen providers, left to right in argument order. If one throws, no
   * presenter is created, though providers queried earlier may already have built their objects.
   * Calling get twice queries every provider twice.
   */
  @Override
  public RecommendJobPresenter get()
  {
    return newInstance(this.mGetRecommendedJobListProvider.get(), this.mGetRecommendBannerAdListProvider.get(), this.mGetPremiumAdListProvider.get(), this.getAdListProvider.get(), this.mCategoryUseCaseProvider.get(), this.mSaveJobUseCaseProvider.get(), this.mUnsavedJobUseCaseProvider.get(), this.mKnockUrlsUseCaseProvider.get(), this.mAdJobHelperProvider.get(), this.mGetFirebaseJobInfoActionProvider.get(), this.mFirebaseAnalyticsProvider.get(), this.envDataStoreFactoryProvider.get(), this.getUrlWithLoginDataProvider.get(), this.trackForeignersEligibilityWorkSurveyProvider.get(), this.trackDislikeListUseCaseProvider.get());
  }
  
  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider before it reaches the
   * constructor, so the stored fields always hold dagger.internal.Provider values whichever
   * overload is used.
   */
  public static RecommendJobPresenter_Factory create(javax.inject.Provider<GetRecommendedJobList> mGetRecommendedJobListProvider, javax.inject.Provider<GetRecommendBannerAdList> mGetRecommendBannerAdListProvider, javax.inject.Provider<GetPremiumAdList> mGetPremiumAdListProvider, javax.inject.Provider<GetAdList> getAdListProvider, javax.inject.Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, javax.inject.Provider<SaveJobUseCase> mSaveJobUseCaseProvider, javax.inject.Provider<UnsaveJobUseCase> mUnsavedJobUseCaseProvider, javax.inject.Provider<KnockUrls> mKnockUrlsUseCaseProvider, javax.inject.Provider<AdJobHelper> mAdJobHelperProvider, javax.inject.Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, javax.inject.Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, javax.inject.Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider, javax.inject.Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider, javax.inject.Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider)
  {
    return new RecommendJobPresenter_Factory(Providers.asDaggerProvider(mGetRecommendedJobListProvider), Providers.asDaggerProvider(mGetRecommendBannerAdListProvider), Providers.asDaggerProvider(mGetPremiumAdListProvider), Providers.asDaggerProvider(getAdListProvider), Providers.asDaggerProvider(mCategoryUseCaseProvider), Providers.asDaggerProvider(mSaveJobUseCaseProvider), Providers.asDaggerProvider(mUnsavedJobUseCaseProvider), Providers.asDaggerProvider(mKnockUrlsUseCaseProvider), Providers.asDaggerProvider(mAdJobHelperProvider), Providers.asDaggerProvider(mGetFirebaseJobInfoActionProvider), Providers.asDaggerProvider(mFirebaseAnalyticsProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(getUrlWithLoginDataProvider), Providers.asDaggerProvider(trackForeignersEligibilityWorkSurveyProvider), Providers.asDaggerProvider(trackDislikeListUseCaseProvider));
  }
  
  /**
   * Dagger providers are stored unchanged, with no wrapping.
   */
  public static RecommendJobPresenter_Factory create(Provider<GetRecommendedJobList> mGetRecommendedJobListProvider, Provider<GetRecommendBannerAdList> mGetRecommendBannerAdListProvider, Provider<GetPremiumAdList> mGetPremiumAdListProvider, Provider<GetAdList> getAdListProvider, Provider<GetSearchFilterOptionsByKey> mCategoryUseCaseProvider, Provider<SaveJobUseCase> mSaveJobUseCaseProvider, Provider<UnsaveJobUseCase> mUnsavedJobUseCaseProvider, Provider<KnockUrls> mKnockUrlsUseCaseProvider, Provider<AdJobHelper> mAdJobHelperProvider, Provider<GetFirebaseJobInfoAction> mGetFirebaseJobInfoActionProvider, Provider<FirebaseAnalytics> mFirebaseAnalyticsProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider, Provider<TrackForeignersEligibilityWorkSurvey> trackForeignersEligibilityWorkSurveyProvider, Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider)
  {
    return new RecommendJobPresenter_Factory(mGetRecommendedJobListProvider, mGetRecommendBannerAdListProvider, mGetPremiumAdListProvider, getAdListProvider, mCategoryUseCaseProvider, mSaveJobUseCaseProvider, mUnsavedJobUseCaseProvider, mKnockUrlsUseCaseProvider, mAdJobHelperProvider, mGetFirebaseJobInfoActionProvider, mFirebaseAnalyticsProvider, envDataStoreFactoryProvider, getUrlWithLoginDataProvider, trackForeignersEligibilityWorkSurveyProvider, trackDislikeListUseCaseProvider);
  }
  
  /**
   * Bypasses every provider: the caller supplies each dependency, and they are forwarded in the
   * same order to the presenter constructor. For example, getAdList becomes the fourth argument,
   * mFirebaseAnalytics the eleventh and trackDislikeListUseCase the fifteenth. No null checks
   * happen here.
   */
  public static RecommendJobPresenter newInstance(GetRecommendedJobList mGetRecommendedJobList, GetRecommendBannerAdList mGetRecommendBannerAdList, GetPremiumAdList mGetPremiumAdList, GetAdList getAdList, GetSearchFilterOptionsByKey mCategoryUseCase, SaveJobUseCase mSaveJobUseCase, UnsaveJobUseCase mUnsavedJobUseCase, KnockUrls mKnockUrlsUseCase, AdJobHelper mAdJobHelper, GetFirebaseJobInfoAction mGetFirebaseJobInfoAction, FirebaseAnalytics mFirebaseAnalytics, EnvDataStoreFactory envDataStoreFactory, GetUrlWithLoginData getUrlWithLoginData, TrackForeignersEligibilityWorkSurvey trackForeignersEligibilityWorkSurvey, TrackDislikeListUseCase trackDislikeListUseCase)
  {
    return new RecommendJobPresenter(mGetRecommendedJobList, mGetRecommendBannerAdList, mGetPremiumAdList, getAdList, mCategoryUseCase, mSaveJobUseCase, mUnsavedJobUseCase, mKnockUrlsUseCase, mAdJobHelper, mGetFirebaseJobInfoAction, mFirebaseAnalytics, envDataStoreFactory, getUrlWithLoginData, trackForeignersEligibilityWorkSurvey, trackDislikeListUseCase);
  }
}
