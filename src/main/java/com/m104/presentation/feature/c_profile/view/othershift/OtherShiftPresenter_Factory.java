/*
 * Dagger factory for OtherShiftPresenter, whose single dependency is a
 * TrackResumeJobConditionWorkShiftTag. get() draws that dependency from the stored provider at
 * call time and routes it through newInstance into the presenter constructor. The create()
 * overloads accept either Dagger's own Provider or a javax.inject one, which is wrapped first.
 */
package com.m104.presentation.feature.c_profile.view.othershift;

import com.m104.presentation.domain.function.resume.interactor.TrackResumeJobConditionWorkShiftTag;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OtherShiftPresenter_Factory implements Factory<OtherShiftPresenter> {
  private final Provider<TrackResumeJobConditionWorkShiftTag>
      trackResumeJobConditionWorkShiftTagProvider;

  public OtherShiftPresenter_Factory(
      Provider<TrackResumeJobConditionWorkShiftTag> trackResumeJobConditionWorkShiftTagProvider) {
    this.trackResumeJobConditionWorkShiftTagProvider =
        trackResumeJobConditionWorkShiftTagProvider;
  }

  @Override
  public OtherShiftPresenter get() {
    // The dependency is resolved per call, not cached, so each presenter sees the provider's
    // current instance.
    return newInstance(trackResumeJobConditionWorkShiftTagProvider.get());
  }

  public static OtherShiftPresenter_Factory create(
      javax.inject.Provider<TrackResumeJobConditionWorkShiftTag>
          trackResumeJobConditionWorkShiftTagProvider) {
    return new OtherShiftPresenter_Factory(Providers.asDaggerProvider(trackResumeJobConditionWorkShiftTagProvider));
  }

  public static OtherShiftPresenter_Factory create(
      Provider<TrackResumeJobConditionWorkShiftTag> trackResumeJobConditionWorkShiftTagProvider) {
    return new OtherShiftPresenter_Factory(trackResumeJobConditionWorkShiftTagProvider);
  }

  public static OtherShiftPresenter newInstance(
      TrackResumeJobConditionWorkShiftTag trackResumeJobConditionWorkShiftTag) {
    // Callers holding the tracking dependency directly can use this and skip the provider
    // entirely.
    return new OtherShiftPresenter(trackResumeJobConditionWorkShiftTag);
  }
}
