/*
 * Produces ResumeSampleHelper objects whose single dependency is a Demand.Get use case. get()
 * reads that use case from the stored provider and hands it to newInstance, which calls the
 * helper's constructor.
 */
package com.m104.presentation.feature.c_profile.view.resume.sample;

import com.m104.presentation.feature.c_profile.domain.interactor.Demand;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSampleHelper_Factory implements Factory<ResumeSampleHelper> {
  private final Provider<Demand.Get> getDemandUseCaseProvider;

  public ResumeSampleHelper_Factory(Provider<Demand.Get> getDemandUseCaseProvider) {
    this.getDemandUseCaseProvider = getDemandUseCaseProvider;
  }

  @Override
  public ResumeSampleHelper get() {
    // A new helper is built on each call, and nothing in this factory caches the result.
    return newInstance(getDemandUseCaseProvider.get());
  }

  public static ResumeSampleHelper_Factory create(
      javax.inject.Provider<Demand.Get> getDemandUseCaseProvider) {
    // Adapts the javax.inject provider so the factory stores only Dagger's Provider type.
    return new ResumeSampleHelper_Factory(Providers.asDaggerProvider(getDemandUseCaseProvider));
  }

  public static ResumeSampleHelper_Factory create(
      Provider<Demand.Get> getDemandUseCaseProvider) {
    return new ResumeSampleHelper_Factory(getDemandUseCaseProvider);
  }

  public static ResumeSampleHelper newInstance(Demand.Get getDemandUseCase) {
    return new ResumeSampleHelper(getDemandUseCase);
  }
}
