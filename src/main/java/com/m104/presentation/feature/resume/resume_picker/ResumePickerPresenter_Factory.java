/*
 * Creates `ResumePickerPresenter` instances for the dependency-injection graph. `get` takes a
 * fresh value from each of the three providers on every call and hands them to the presenter
 * constructor. The `create` overloads accept either `javax.inject` or Dagger providers, and
 * `newInstance` builds a presenter directly from ready dependencies.
 */
package com.m104.presentation.feature.resume.resume_picker;

import com.m104.presentation.domain.function.user.interactor.GetAvailableResume;
import com.m104.presentation.domain.function.user.interactor.GetResumeOverview;
import com.m104.presentation.domain.function.user.interactor.GetResumePreviewData;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumePickerPresenter_Factory implements Factory<ResumePickerPresenter> {
  private final Provider<GetAvailableResume> getAvailableResumeProvider;

  private final Provider<GetResumePreviewData> getResumePreviewDataProvider;

  private final Provider<GetResumeOverview> getResumeOverviewProvider;

  public ResumePickerPresenter_Factory(
      Provider<GetAvailableResume> getAvailableResumeProvider,
      Provider<GetResumePreviewData> getResumePreviewDataProvider,
      Provider<GetResumeOverview> getResumeOverviewProvider) {
    this.getAvailableResumeProvider = getAvailableResumeProvider;
    this.getResumePreviewDataProvider = getResumePreviewDataProvider;
    this.getResumeOverviewProvider = getResumeOverviewProvider;
  }

  @Override
  public ResumePickerPresenter get() {
    // The providers are asked again on each call, so whether use cases are shared between
    // presenters depends on how they are bound.
    return newInstance(getAvailableResumeProvider.get(), getResumePreviewDataProvider.get(), getResumeOverviewProvider.get());
  }

  public static ResumePickerPresenter_Factory create(
      javax.inject.Provider<GetAvailableResume> getAvailableResumeProvider,
      javax.inject.Provider<GetResumePreviewData> getResumePreviewDataProvider,
      javax.inject.Provider<GetResumeOverview> getResumeOverviewProvider) {
    // `javax.inject` providers are adapted through `Providers.asDaggerProvider`, so both overloads
    // end up storing Dagger providers in the same fields.
    return new ResumePickerPresenter_Factory(Providers.asDaggerProvider(getAvailableResumeProvider),
        Providers.asDaggerProvider(getResumePreviewDataProvider), Providers.asDaggerProvider(getResumeOverviewProvider));
  }

  public static ResumePickerPresenter_Factory create(
      Provider<GetAvailableResume> getAvailableResumeProvider,
      Provider<GetResumePreviewData> getResumePreviewDataProvider,
      Provider<GetResumeOverview> getResumeOverviewProvider) {
    return new ResumePickerPresenter_Factory(getAvailableResumeProvider, getResumePreviewDataProvider, getResumeOverviewProvider);
  }

  public static ResumePickerPresenter newInstance(
      GetAvailableResume getAvailableResume,
      GetResumePreviewData getResumePreviewData,
      GetResumeOverview getResumeOverview) {
    return new ResumePickerPresenter(getAvailableResume, getResumePreviewData, getResumeOverview);
  }
}
