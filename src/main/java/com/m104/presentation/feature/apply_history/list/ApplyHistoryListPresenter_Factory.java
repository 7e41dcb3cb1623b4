/*
 * Dagger factory for ApplyHistoryListPresenter: builds it from 10 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.apply_history.list;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.data.repository.datasource.EnvDataStoreFactory;
import com.m104.presentation.domain.function.ad.interactor.GetAdList;
import com.m104.presentation.domain.function.apply_history.interactor.GetApplyHistoryList;
import com.m104.presentation.domain.function.apply_history.interactor.RemoveApplyHistories;
import com.m104.presentation.domain.function.user.interactor.MasterResumeRequirementUseCase;
import com.m104.presentation.domain.function.util.interactor.GetUrlWithLoginData;
import com.m104.presentation.domain.function.util.interactor.KnockUrls;
import com.m104.presentation.feature.apply_history.navigate.ApplyHistoryNavigator;
import com.m104.presentation.util.helpers.AdJobHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Turns ten providers into one ApplyHistoryListPresenter per request. The constructor stores the
 * providers, and get() pulls one instance from each in parameter order. The navigator handed over
 * is built around an ApplyHistoryPresenter by ApplyHistoryNavigator_Factory. That links this
 * presenter to ApplyHistoryFragment's presenter only if those providers return shared instances.
 * The create overloads differ only in whether providers must first be adapted from javax.inject.
 */
public final class ApplyHistoryListPresenter_Factory implements Factory<ApplyHistoryListPresenter> {
  /**
   * Resolved first in get(), before any of the other nine providers is asked.
   */
  private final Provider<ApplyHistoryNavigator> navigatorProvider;

  private final Provider<GetApplyHistoryList> getApplyHistoryListUseCaseProvider;

  private final Provider<RemoveApplyHistories> removeApplyHistoriesUseCaseProvider;

  /**
   * Holds a provider of the nested Get type of MasterResumeRequirementUseCase, not of the outer
   * type; newInstance takes it fourth.
   */
  private final Provider<MasterResumeRequirementUseCase.Get> getMasterResumeRequirementUseCaseProvider;

  private final Provider<GetAdList> getAdListProvider;

  private final Provider<AdJobHelper> adJobHelperProvider;

  private final Provider<KnockUrls> knockUrlsUseCaseProvider;

  /**
   * FirebaseAnalytics is injected like the use cases, so the presenter gets whatever instance this
   * provider returns.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<EnvDataStoreFactory> envDataStoreFactoryProvider;

  private final Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider;

  /**
   * Only stores the references; no provider is called, so a null provider goes unnoticed until
   * get() throws a NullPointerException.
   */
  public ApplyHistoryListPresenter_Factory(Provider<ApplyHistoryNavigator> navigatorProvider, Provider<GetApplyHistoryList> getApplyHistoryListUseCaseProvider, Provider<RemoveApplyHistories> removeApplyHistoriesUseCaseProvider, Provider<MasterResumeRequirementUseCase.Get> getMasterResumeRequirementUseCaseProvider, Provider<GetAdList> getAdListProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsUseCaseProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    this.navigatorProvider = navigatorProvider;
    this.getApplyHistoryListUseCaseProvider = getApplyHistoryListUseCaseProvider;
    this.removeApplyHistoriesUseCaseProvider = removeApplyHistoriesUseCaseProvider;
    this.getMasterResumeRequirementUseCaseProvider = getMasterResumeRequirementUseCaseProvider;
    this.getAdListProvider = getAdListProvider;
    this.adJobHelperProvider = adJobHelperProvider;
    this.knockUrlsUseCaseProvider = knockUrlsUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.envDataStoreFactoryProvider = envDataStoreFactoryProvider;
    this.getUrlWithLoginDataProvider = getUrlWithLoginDataProvider;
  }

  /**
   * Each call yields a new presenter; nothing is cached in this class, so reusing one presenter
   * requires a caching provider wrapped around this factory.
   */
  @Override
  public ApplyHistoryListPresenter get() {
    // Arguments are evaluated left to right, so the navigator is resolved first and
    // GetUrlWithLoginData last; an exception from any provider stops the rest and builds nothing.
    return newInstance(navigatorProvider.get(), getApplyHistoryListUseCaseProvider.get(), removeApplyHistoriesUseCaseProvider.get(), getMasterResumeRequirementUseCaseProvider.get(), getAdListProvider.get(), adJobHelperProvider.get(), knockUrlsUseCaseProvider.get(), firebaseAnalyticsProvider.get(), envDataStoreFactoryProvider.get(), getUrlWithLoginDataProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider because the constructor
   * accepts only dagger.internal.Provider.
   */
  public static ApplyHistoryListPresenter_Factory create(javax.inject.Provider<ApplyHistoryNavigator> navigatorProvider, javax.inject.Provider<GetApplyHistoryList> getApplyHistoryListUseCaseProvider, javax.inject.Provider<RemoveApplyHistories> removeApplyHistoriesUseCaseProvider, javax.inject.Provider<MasterResumeRequirementUseCase.Get> getMasterResumeRequirementUseCaseProvider, javax.inject.Provider<GetAdList> getAdListProvider, javax.inject.Provider<AdJobHelper> adJobHelperProvider, javax.inject.Provider<KnockUrls> knockUrlsUseCaseProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider, javax.inject.Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, javax.inject.Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    return new ApplyHistoryListPresenter_Factory(Providers.asDaggerProvider(navigatorProvider), Providers.asDaggerProvider(getApplyHistoryListUseCaseProvider), Providers.asDaggerProvider(removeApplyHistoriesUseCaseProvider), Providers.asDaggerProvider(getMasterResumeRequirementUseCaseProvider), Providers.asDaggerProvider(getAdListProvider), Providers.asDaggerProvider(adJobHelperProvider), Providers.asDaggerProvider(knockUrlsUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider), Providers.asDaggerProvider(envDataStoreFactoryProvider), Providers.asDaggerProvider(getUrlWithLoginDataProvider));
  }

  /**
   * Passes Dagger providers through unwrapped; the compiler picks this overload or the other from
   * the arguments' static types.
   */
  public static ApplyHistoryListPresenter_Factory create(Provider<ApplyHistoryNavigator> navigatorProvider, Provider<GetApplyHistoryList> getApplyHistoryListUseCaseProvider, Provider<RemoveApplyHistories> removeApplyHistoriesUseCaseProvider, Provider<MasterResumeRequirementUseCase.Get> getMasterResumeRequirementUseCaseProvider, Provider<GetAdList> getAdListProvider, Provider<AdJobHelper> adJobHelperProvider, Provider<KnockUrls> knockUrlsUseCaseProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<EnvDataStoreFactory> envDataStoreFactoryProvider, Provider<GetUrlWithLoginData> getUrlWithLoginDataProvider) {
    return new ApplyHistoryListPresenter_Factory(navigatorProvider, getApplyHistoryListUseCaseProvider, removeApplyHistoriesUseCaseProvider, getMasterResumeRequirementUseCaseProvider, getAdListProvider, adJobHelperProvider, knockUrlsUseCaseProvider, firebaseAnalyticsProvider, envDataStoreFactoryProvider, getUrlWithLoginDataProvider);
  }

  /**
   * Lets a caller that already holds all ten dependencies build a presenter without providers;
   * get() also goes through here.
   */
  public static ApplyHistoryListPresenter newInstance(ApplyHistoryNavigator navigator, GetApplyHistoryList getApplyHistoryListUseCase, RemoveApplyHistories removeApplyHistoriesUseCase, MasterResumeRequirementUseCase.Get getMasterResumeRequirementUseCase, GetAdList getAdList, AdJobHelper adJobHelper, KnockUrls knockUrlsUseCase, FirebaseAnalytics firebaseAnalytics, EnvDataStoreFactory envDataStoreFactory, GetUrlWithLoginData getUrlWithLoginData) {
    // The ten parameter types are all different, so a misordered argument is a compile error. A
    // new constructor parameter must be added here and in newInstance, get(), both create
    // overloads and the fields.
    return new ApplyHistoryListPresenter(navigator, getApplyHistoryListUseCase, removeApplyHistoriesUseCase, getMasterResumeRequirementUseCase, getAdList, adJobHelper, knockUrlsUseCase, firebaseAnalytics, envDataStoreFactory, getUrlWithLoginData);
  }
}
