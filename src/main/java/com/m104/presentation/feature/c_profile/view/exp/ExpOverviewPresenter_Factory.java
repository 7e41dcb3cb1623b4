/*
 * Builds ExpOverviewPresenter instances for dependency injection. One provider is held for each of
 * the presenter's five constructor dependencies. Every get() pulls a value from each provider and
 * passes them to the constructor in declaration order. The create overloads accept javax.inject or
 * dagger providers, and newInstance builds directly from ready values.
 */
package com.m104.presentation.feature.c_profile.view.exp;

import com.m104.presentation.feature.c_profile.domain.interactor.Exp;
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData;
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ExpOverviewPresenter_Factory implements Factory<ExpOverviewPresenter> {
  private final Provider<Exp.GetOverview> getExpOverviewUseCaseProvider;

  private final Provider<Exp.UpdateSeniority> updateSeniorityUseCaseProvider;

  private final Provider<LayoutConfig.Get> layoutConfigProvider;

  private final Provider<LayoutConfig.UpdateExp> updateExpLayoutProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider;

  public ExpOverviewPresenter_Factory(
      Provider<Exp.GetOverview> getExpOverviewUseCaseProvider,
      Provider<Exp.UpdateSeniority> updateSeniorityUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigProvider,
      Provider<LayoutConfig.UpdateExp> updateExpLayoutProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    this.getExpOverviewUseCaseProvider = getExpOverviewUseCaseProvider;
    this.updateSeniorityUseCaseProvider = updateSeniorityUseCaseProvider;
    this.layoutConfigProvider = layoutConfigProvider;
    this.updateExpLayoutProvider = updateExpLayoutProvider;
    this.getResumePreviewDataUseCaseProvider = getResumePreviewDataUseCaseProvider;
  }

  @Override
  public ExpOverviewPresenter get() {
    // This method keeps no cached presenter; every call constructs a new one. Reuse within a
    // fragment comes from whatever scoping wraps this factory.
    return newInstance(getExpOverviewUseCaseProvider.get(), updateSeniorityUseCaseProvider.get(), layoutConfigProvider.get(), updateExpLayoutProvider.get(), getResumePreviewDataUseCaseProvider.get());
  }

  public static ExpOverviewPresenter_Factory create(
      javax.inject.Provider<Exp.GetOverview> getExpOverviewUseCaseProvider,
      javax.inject.Provider<Exp.UpdateSeniority> updateSeniorityUseCaseProvider,
      javax.inject.Provider<LayoutConfig.Get> layoutConfigProvider,
      javax.inject.Provider<LayoutConfig.UpdateExp> updateExpLayoutProvider,
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    // javax.inject providers are adapted with Providers.asDaggerProvider so that both create
    // overloads store the same provider type.
    return new ExpOverviewPresenter_Factory(Providers.asDaggerProvider(getExpOverviewUseCaseProvider), Providers.asDaggerProvider(updateSeniorityUseCaseProvider), Providers.asDaggerProvider(layoutConfigProvider), Providers.asDaggerProvider(updateExpLayoutProvider), Providers.asDaggerProvider(getResumePreviewDataUseCaseProvider));
  }

  public static ExpOverviewPresenter_Factory create(
      Provider<Exp.GetOverview> getExpOverviewUseCaseProvider,
      Provider<Exp.UpdateSeniority> updateSeniorityUseCaseProvider,
      Provider<LayoutConfig.Get> layoutConfigProvider,
      Provider<LayoutConfig.UpdateExp> updateExpLayoutProvider,
      Provider<GetResumePreviewData> getResumePreviewDataUseCaseProvider) {
    // Dagger providers are stored unchanged.
    return new ExpOverviewPresenter_Factory(getExpOverviewUseCaseProvider, updateSeniorityUseCaseProvider, layoutConfigProvider, updateExpLayoutProvider, getResumePreviewDataUseCaseProvider);
  }

  public static ExpOverviewPresenter newInstance(Exp.GetOverview getExpOverviewUseCase,
      Exp.UpdateSeniority updateSeniorityUseCase, LayoutConfig.Get layoutConfig,
      LayoutConfig.UpdateExp updateExpLayout,
      GetResumePreviewData getResumePreviewDataUseCase) {
    // The argument order must match the presenter constructor: overview, seniority update,
    // layout-config get, layout-config update, resume preview.
    return new ExpOverviewPresenter(getExpOverviewUseCase, updateSeniorityUseCase, layoutConfig, updateExpLayout, getResumePreviewDataUseCase);
  }
}
