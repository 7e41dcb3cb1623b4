/*
 * Builds ClinicPresenterImpl instances whose only dependency is a
 * ResumeClinicVideoApi.CloseVideoApi. get() asks the stored provider for the API when it is called
 * and passes it to newInstance, so every get() yields a new presenter.
 */
package com.m104.presentation.feature.medicroom.mvp.presenters;

import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ClinicPresenterImpl_Factory implements Factory<ClinicPresenterImpl> {
  private final Provider<ResumeClinicVideoApi.CloseVideoApi> closeVideoApiProvider;

  public ClinicPresenterImpl_Factory(Provider<ResumeClinicVideoApi.CloseVideoApi> closeVideoApiProvider) {
    this.closeVideoApiProvider = closeVideoApiProvider;
  }

  @Override
  public ClinicPresenterImpl get() {
    return newInstance(closeVideoApiProvider.get());
  }

  /**
   * Wraps a javax.inject provider with Providers.asDaggerProvider; the other overload takes a
   * dagger.internal provider as is.
   */
  public static ClinicPresenterImpl_Factory create(
      javax.inject.Provider<ResumeClinicVideoApi.CloseVideoApi> closeVideoApiProvider) {
    return new ClinicPresenterImpl_Factory(Providers.asDaggerProvider(closeVideoApiProvider));
  }

  public static ClinicPresenterImpl_Factory create(Provider<ResumeClinicVideoApi.CloseVideoApi> closeVideoApiProvider) {
    return new ClinicPresenterImpl_Factory(closeVideoApiProvider);
  }

  /**
   * Direct construction for callers that already hold a CloseVideoApi, without going through a
   * provider.
   */
  public static ClinicPresenterImpl newInstance(ResumeClinicVideoApi.CloseVideoApi closeVideoApi) {
    return new ClinicPresenterImpl(closeVideoApi);
  }
}
