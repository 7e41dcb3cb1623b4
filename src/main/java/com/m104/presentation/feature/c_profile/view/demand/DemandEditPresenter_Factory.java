/*
 * Builds DemandEditPresenter instances for Dagger from six providers: demand read and update,
 * layout config read and demand-layout update, resume preview data, and FirebaseAnalytics. Each
 * provider is stored once at construction. get resolves all six in constructor order and passes
 * them to newInstance, which is where this class calls the presenter constructor. The create
 * overloads differ only in provider type, with javax.inject providers wrapped through
 * Providers.asDaggerProvider, and callers that already hold the dependencies can call newInstance
 * directly.
 */
package com.m104.presentation.feature.c_profile.view.demand;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.m104.presentation.feature.c_profile.domain.interactor.Demand;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DemandEditPresenter_Factory implements Factory<DemandEditPresenter> {
  /**
   * The fields follow the presenter constructor's parameter order, which get and newInstance rely
   * on.
   */
  private final Provider<Demand.Get> getDemandEntryUseCaseProvider;

  private final Provider<Demand.Update> updateDemandEntryUseCaseProvider;

  private final Provider<LayoutConfig.Get> layoutConfigUseCaseProvider;

  private final Provider<LayoutConfig.UpdateDemand> updateDemandLayoutUseCaseProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public DemandEditPresenter_Factory(Provider<Demand.Get> getDemandEntryUseCaseProvider,
      Provider<Demand.Update> updateDemandEntryUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateDemand> updateDemandLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.getDemandEntryUseCaseProvider = getDemandEntryUseCaseProvider;
    this.updateDemandEntryUseCaseProvider = updateDemandEntryUseCaseProvider;
    this.layoutConfigUseCaseProvider = layoutConfigUseCaseProvider;
    this.updateDemandLayoutUseCaseProvider = updateDemandLayoutUseCaseProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public DemandEditPresenter get() {
    // The providers are queried in field order on every call and nothing is cached here, so each
    // presenter gets whatever each provider returns at that moment.
    return newInstance(getDemandEntryUseCaseProvider.get(), updateDemandEntryUseCaseProvider.get(), layoutConfigUseCaseProvider.get(), updateDemandLayoutUseCaseProvider.get(), getResumePreviewDataUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Wraps javax.inject providers so one constructor serves both provider kinds.
   */
  public static DemandEditPresenter_Factory create(
      javax.inject.Provider<Demand.Get> getDemandEntryUseCaseProvider,
      javax.inject.Provider<Demand.Update> updateDemandEntryUseCaseProvider,
      javax.inject.Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      javax.inject.Provider<LayoutConfig.UpdateDemand> updateDemandLayoutUseCaseProvider,
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DemandEditPresenter_Factory(Providers.asDaggerProvider(getDemandEntryUseCaseProvider), Providers.asDaggerProvider(updateDemandEntryUseCaseProvider), Providers.asDaggerProvider(layoutConfigUseCaseProvider), Providers.asDaggerProvider(updateDemandLayoutUseCaseProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider), Providers.asDaggerProvider(firebaseAnalyticsProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static DemandEditPresenter_Factory create(
      Provider<Demand.Get> getDemandEntryUseCaseProvider,
      Provider<Demand.Update> updateDemandEntryUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigUseCaseProvider,
      Provider<LayoutConfig.UpdateDemand> updateDemandLayoutUseCaseProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new DemandEditPresenter_Factory(getDemandEntryUseCaseProvider, updateDemandEntryUseCaseProvider, layoutConfigUseCaseProvider, updateDemandLayoutUseCaseProvider, getResumePreviewDataUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * Argument order must match the DemandEditPresenter constructor: demand get, demand update,
   * layout get, demand layout update, preview data, analytics.
   */
  public static DemandEditPresenter newInstance(Demand.Get getDemandEntryUseCase,
      Demand.Update updateDemandEntryUseCase, LayoutConfig.Get layoutConfigUseCase,
      LayoutConfig.UpdateDemand updateDemandLayoutUseCase,
      GetResumePreviewData getResumePreviewDataUseCase, FirebaseAnalytics firebaseAnalytics) {
    return new DemandEditPresenter(getDemandEntryUseCase, updateDemandEntryUseCase, layoutConfigUseCase, updateDemandLayoutUseCase, getResumePreviewDataUseCase, firebaseAnalytics);
  }
}
