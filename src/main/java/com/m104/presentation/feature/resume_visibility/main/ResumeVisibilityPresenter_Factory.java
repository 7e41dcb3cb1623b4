/*
 * Dagger factory for ResumeVisibilityPresenter. It holds one provider per constructor argument
 * (resume setting get and update, match subscription get and update, the shared data state, the
 * navigator and analytics) and on each get() passes one instance of each, in constructor order,
 * to the presenter via newInstance.
 */
package com.m104.presentation.feature.resume_visibility.main;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.domain.function.matched.interactor.GetMatchSubscription;
import com.m104.presentation.domain.function.matched.interactor.UpdateMatchSubscription;
import com.m104.presentation.domain.function.user.interactor.GetResumeSetting;
import com.m104.presentation.domain.function.user.interactor.UpdateResumeSetting;
import com.m104.presentation.feature.resume_visibility.model.DataState;
import com.m104.presentation.feature.resume_visibility.navigate.ResumeVisibilityNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Keeps no state besides the seven providers and caches nothing, so each get() builds a new
 * presenter. Whether the DataState, navigator or use cases inside it are shared is decided by the
 * providers passed in. newInstance is the single place that calls the constructor, so get() and
 * any caller that already holds the values use the same argument order. The create overloads
 * differ only in the provider type they accept.
 */
public final class ResumeVisibilityPresenter_Factory implements Factory<ResumeVisibilityPresenter> {
  private final Provider<GetResumeSetting> getResumeSettingUseCaseProvider;

  private final Provider<UpdateResumeSetting> updateResumeSettingUseCaseProvider;

  private final Provider<GetMatchSubscription> getMatchSubscriptionProvider;

  private final Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider;

  /**
   * The navigate presenter factory also takes a DataState provider, so both presenters see one
   * DataState only if the same scoped provider is passed to both.
   */
  private final Provider<DataState> dataStateProvider;

  /**
   * ResumeVisibilityNavigator_Factory builds a navigator from a ResumeVisibilityNavigatePresenter,
   * so supplying this provider through that factory brings the navigate presenter into this
   * presenter's dependencies.
   */
  private final Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get().
   */
  public ResumeVisibilityPresenter_Factory(Provider<GetResumeSetting> getResumeSettingUseCaseProvider, Provider<UpdateResumeSetting> updateResumeSettingUseCaseProvider, Provider<GetMatchSubscription> getMatchSubscriptionProvider, Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider, Provider<DataState> dataStateProvider, Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getResumeSettingUseCaseProvider = getResumeSettingUseCaseProvider;
    this.updateResumeSettingUseCaseProvider = updateResumeSettingUseCaseProvider;
    this.getMatchSubscriptionProvider = getMatchSubscriptionProvider;
    this.updateMatchSubscriptionProvider = updateMatchSubscriptionProvider;
    this.dataStateProvider = dataStateProvider;
    this.resumeVisibilityNavigatorProvider = resumeVisibilityNavigatorProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public ResumeVisibilityPresenter get() {
    // Calls every provider once, left to right in constructor order; if one throws, the providers
    // after it are not called and no presenter is built.
    return newInstance(getResumeSettingUseCaseProvider.get(), updateResumeSettingUseCaseProvider.get(), getMatchSubscriptionProvider.get(), updateMatchSubscriptionProvider.get(), dataStateProvider.get(), resumeVisibilityNavigatorProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Adapts each javax.inject provider with Providers.asDaggerProvider, then behaves like the other
   * create.
   */
  public static ResumeVisibilityPresenter_Factory create(javax.inject.Provider<GetResumeSetting> getResumeSettingUseCaseProvider, javax.inject.Provider<UpdateResumeSetting> updateResumeSettingUseCaseProvider, javax.inject.Provider<GetMatchSubscription> getMatchSubscriptionProvider, javax.inject.Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider, javax.inject.Provider<DataState> dataStateProvider, javax.inject.Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider, javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ResumeVisibilityPresenter_Factory(Providers.asDaggerProvider(getResumeSettingUseCaseProvider), Providers.asDaggerProvider(updateResumeSettingUseCaseProvider), Providers.asDaggerProvider(getMatchSubscriptionProvider), Providers.asDaggerProvider(updateMatchSubscriptionProvider), Providers.asDaggerProvider(dataStateProvider), Providers.asDaggerProvider(resumeVisibilityNavigatorProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  /**
   * Takes Dagger providers as they are; it is equivalent to calling the constructor.
   */
  public static ResumeVisibilityPresenter_Factory create(Provider<GetResumeSetting> getResumeSettingUseCaseProvider, Provider<UpdateResumeSetting> updateResumeSettingUseCaseProvider, Provider<GetMatchSubscription> getMatchSubscriptionProvider, Provider<UpdateMatchSubscription> updateMatchSubscriptionProvider, Provider<DataState> dataStateProvider, Provider<ResumeVisibilityNavigator> resumeVisibilityNavigatorProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new ResumeVisibilityPresenter_Factory(getResumeSettingUseCaseProvider, updateResumeSettingUseCaseProvider, getMatchSubscriptionProvider, updateMatchSubscriptionProvider, dataStateProvider, resumeVisibilityNavigatorProvider, firebaseAnalyticsProvider);
  }

  /**
   * Static so code that already holds all seven values can build a presenter without providers;
   * the argument order here must match the presenter's constructor.
   */
  public static ResumeVisibilityPresenter newInstance(GetResumeSetting getResumeSettingUseCase, UpdateResumeSetting updateResumeSettingUseCase, GetMatchSubscription getMatchSubscription, UpdateMatchSubscription updateMatchSubscription, DataState dataState, ResumeVisibilityNavigator resumeVisibilityNavigator, FirebaseAnalytics firebaseAnalytics) {
    return new ResumeVisibilityPresenter(getResumeSettingUseCase, updateResumeSettingUseCase, getMatchSubscription, updateMatchSubscription, dataState, resumeVisibilityNavigator, firebaseAnalytics);
  }
}
