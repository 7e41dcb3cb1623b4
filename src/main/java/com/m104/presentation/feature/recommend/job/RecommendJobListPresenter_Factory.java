/*
 * Builds RecommendJobListPresenter instances from nine dependencies: two recommendation use cases,
 * save and unsave use cases, a search-filter lookup, a Firebase job-info action, dislike tracking,
 * a KnockUrls use case and an ad helper. The factory keeps one provider per dependency. Each get
 * call queries every provider once and passes the results to newInstance, which calls the
 * presenter constructor. Two create overloads accept either javax.inject or dagger providers.
 * Callers that already hold the objects can call newInstance themselves and skip the providers.
 * Nothing is cached here, so every get returns a newly constructed presenter.
 */
package com.m104.presentation.feature.recommend.job;

import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey;
import com.m104.presentation.domain.function.job.interactor.GetRecommendHighReply;
import com.m104.presentation.domain.function.job.interactor.GetRecommendedJobList;
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase;
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase;
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction;
import com.m104.presentation.domain.function.user.interactor.TrackDislikeListUseCase;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RecommendJobListPresenter_Factory
  implements Factory<RecommendJobListPresenter>
{
  /**
   * Field order matches the presenter constructor's parameter order. get, both create overloads
   * and newInstance all pass values by position, so adding or moving a dependency means editing
   * every one of them together.
   */
  private final Provider<GetRecommendedJobList> getRecommendedJobListProvider;
  private final Provider<GetRecommendHighReply> getRecommendHighReplyProvider;
  private final Provider<SaveJobUseCase> saveJobUseCaseProvider;
  private final Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider;
  /**
   * The field name differs from its type, GetSearchFilterOptionsByKey. Only its position, the
   * fifth constructor argument, decides where the value lands.
   */
  private final Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider;
  private final Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider;
  private final Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider;
  private final Provider<KnockUrls> knockUrlsProvider;
  private final Provider<AdJobHelper> adJobHelperProvider;
  
  /**
   * Stores the providers without calling them, so no dependency is built until get runs. No
   * argument is checked for null here.
   */
  public RecommendJobListPresenter_Factory(Provider<GetRecommendedJobList> getRecommendedJobListProvider, Provider<GetRecommendHighReply> getRecommendHighReplyProvider, Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider, Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider, Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider, Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider)
  {
    this.getRecommendedJobListProvider = getRecommendedJobListProvider;
    this.getRecommendHighReplyProvider = getRecommendHighReplyProvider;
    this.saveJobUseCaseProvider = saveJobUseCaseProvider;
    this.unSaveJobUseCaseProvider = unSaveJobUseCaseProvider;
    this.categoryUseCaseProvider = categoryUseCaseProvider;
    this.getFirebaseJobInfoActionProvider = getFirebaseJobInfoActionProvider;
    this.trackDislikeListUseCaseProvider = trackDislikeListUseCaseProvider;
    this.knockUrlsProvider = knockUrlsProvider;
    this.adJobHelperProvider = adJobHelperProvider;
  }
  
  /**
   * Queries all nine providers on every call, left to right in argument order. If one throws, no
   * presenter is created, but objects already produced by earlier providers have still been built.
   */
  @Override
  public RecommendJobListPresenter get()
  {
    return newInstance(this.getRecommendedJobListProvider.get(), this.getRecommendHighReplyProvider.get(), this.saveJobUseCaseProvider.get(), this.unSaveJobUseCaseProvider.get(), this.categoryUseCaseProvider.get(), this.getFirebaseJobInfoActionProvider.get(), this.trackDislikeListUseCaseProvider.get(), this.knockUrlsProvider.get(), this.adJobHelperProvider.get());
  }
  
  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, so the constructor only
   * ever receives dagger.internal.Provider values.
   */
  public static RecommendJobListPresenter_Factory create(javax.inject.Provider<GetRecommendedJobList> getRecommendedJobListProvider, javax.inject.Provider<GetRecommendHighReply> getRecommendHighReplyProvider, javax.inject.Provider<SaveJobUseCase> saveJobUseCaseProvider, javax.inject.Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider, javax.inject.Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider, javax.inject.Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, javax.inject.Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider, javax.inject.Provider<KnockUrls> knockUrlsProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider)
  {
    return new RecommendJobListPresenter_Factory(Providers.asDaggerProvider(getRecommendedJobListProvider), Providers.asDaggerProvider(getRecommendHighReplyProvider), Providers.asDaggerProvider(saveJobUseCaseProvider), Providers.asDaggerProvider(unSaveJobUseCaseProvider), Providers.asDaggerProvider(categoryUseCaseProvider), Providers.asDaggerProvider(getFirebaseJobInfoActionProvider), Providers.asDaggerProvider(trackDislikeListUseCaseProvider), Providers.asDaggerProvider(knockUrlsProvider), Providers.asDaggerProvider(adJobHelperProvider));
  }
  
  /**
   * Dagger providers are passed through unchanged, with no wrapping.
   */
  public static RecommendJobListPresenter_Factory create(Provider<GetRecommendedJobList> getRecommendedJobListProvider, Provider<GetRecommendHighReply> getRecommendHighReplyProvider, Provider<SaveJobUseCase> saveJobUseCaseProvider, Provider<UnsaveJobUseCase> unSaveJobUseCaseProvider, Provider<GetSearchFilterOptionsByKey> categoryUseCaseProvider, Provider<GetFirebaseJobInfoAction> getFirebaseJobInfoActionProvider, Provider<TrackDislikeListUseCase> trackDislikeListUseCaseProvider, Provider<KnockUrls> knockUrlsProvider, Provider<AdJobHelper> adJobHelperProvider)
  {
    return new RecommendJobListPresenter_Factory(getRecommendedJobListProvider, getRecommendHighReplyProvider, saveJobUseCaseProvider, unSaveJobUseCaseProvider, categoryUseCaseProvider, getFirebaseJobInfoActionProvider, trackDislikeListUseCaseProvider, knockUrlsProvider, adJobHelperProvider);
  }
  
  /**
   * Constructs directly from ready objects, forwarding them in the same order to the presenter
   * constructor. For example, unSaveJobUseCase goes fourth and adJobHelper ninth.
   */
  public static RecommendJobListPresenter newInstance(GetRecommendedJobList getRecommendedJobList, GetRecommendHighReply getRecommendHighReply, SaveJobUseCase saveJobUseCase, UnsaveJobUseCase unSaveJobUseCase, GetSearchFilterOptionsByKey categoryUseCase, GetFirebaseJobInfoAction getFirebaseJobInfoAction, TrackDislikeListUseCase trackDislikeListUseCase, KnockUrls knockUrls, AdJobHelper adJobHelper)
  {
    return new RecommendJobListPresenter(getRecommendedJobList, getRecommendHighReply, saveJobUseCase, unSaveJobUseCase, categoryUseCase, getFirebaseJobInfoAction, trackDislikeListUseCase, knockUrls, adJobHelper);
  }
}
