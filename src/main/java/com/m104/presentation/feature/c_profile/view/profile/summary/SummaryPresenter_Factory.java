/*
 * Builds SummaryPresenter for Dagger from a single dependency, the SummarySwitch.Get use case.
 * get() asks the provider for the use case on each call and then passes it to newInstance, so
 * every get() returns a newly constructed presenter. The static create overloads accept either
 * provider type and wrap a javax.inject.Provider with Providers.asDaggerProvider. newInstance lets
 * callers build the presenter directly with a use case they already hold.
 */
package com.m104.presentation.feature.c_profile.view.profile.summary;

import com.m104.presentation.feature.c_profile.domain.interactor.SummarySwitch;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  private final Provider<SummarySwitch.Get> getSummarySwitchUseCaseProvider;

  public SummaryPresenter_Factory(Provider<SummarySwitch.Get> getSummarySwitchUseCaseProvider) {
    this.getSummarySwitchUseCaseProvider = getSummarySwitchUseCaseProvider;
  }

  @Override
  public SummaryPresenter get() {
    // No caching: two get() calls yield two separate presenters.
    return newInstance(getSummarySwitchUseCaseProvider.get());
  }

  public static SummaryPresenter_Factory create(
      javax.inject.Provider<SummarySwitch.Get> getSummarySwitchUseCaseProvider) {
    return new SummaryPresenter_Factory(Providers.asDaggerProvider(getSummarySwitchUseCaseProvider));
  }

  public static SummaryPresenter_Factory create(
      Provider<SummarySwitch.Get> getSummarySwitchUseCaseProvider) {
    return new SummaryPresenter_Factory(getSummarySwitchUseCaseProvider);
  }

  public static SummaryPresenter newInstance(SummarySwitch.Get getSummarySwitchUseCase) {
    return new SummaryPresenter(getSummarySwitchUseCase);
  }
}
