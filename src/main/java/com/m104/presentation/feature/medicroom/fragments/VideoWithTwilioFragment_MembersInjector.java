/*
 * Dagger members injector for VideoWithTwilioFragment that sets only its cancel and close video
 * API fields. It holds the two providers from construction and calls them during injectMembers,
 * cancel before close. The static setters assign the fields directly, so those fields must be
 * visible within this package.
 */
package com.m104.presentation.feature.medicroom.fragments;

import com.m104.presentation.feature.medicroom.domain.ResumeClinicVideoApi;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoWithTwilioFragment_MembersInjector implements MembersInjector<VideoWithTwilioFragment> {
  private final Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider;

  private final Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider;

  public VideoWithTwilioFragment_MembersInjector(
      Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    this.mCancelVideoApiProvider = mCancelVideoApiProvider;
    this.mCloseVideoApiProvider = mCloseVideoApiProvider;
  }

  public static MembersInjector<VideoWithTwilioFragment> create(
      Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    return new VideoWithTwilioFragment_MembersInjector(mCancelVideoApiProvider, mCloseVideoApiProvider);
  }

  // javax.inject providers are wrapped with Providers.asDaggerProvider so the constructor keeps
  // one provider type.
  public static MembersInjector<VideoWithTwilioFragment> create(
      javax.inject.Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      javax.inject.Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    return new VideoWithTwilioFragment_MembersInjector(Providers.asDaggerProvider(mCancelVideoApiProvider), Providers.asDaggerProvider(mCloseVideoApiProvider));
  }

  @Override
  public void injectMembers(VideoWithTwilioFragment instance) {
    // A new value is requested from each provider on every injection, not cached by this injector.
    injectMCancelVideoApi(instance, mCancelVideoApiProvider.get());
    injectMCloseVideoApi(instance, mCloseVideoApiProvider.get());
  }

  // Static setter, callable without an injector instance; it replaces the fragment's current field
  // value.
  public static void injectMCancelVideoApi(VideoWithTwilioFragment instance,
      ResumeClinicVideoApi.CancelVideoApi mCancelVideoApi) {
    instance.mCancelVideoApi = mCancelVideoApi;
  }

  public static void injectMCloseVideoApi(VideoWithTwilioFragment instance,
      ResumeClinicVideoApi.CloseVideoApi mCloseVideoApi) {
    instance.mCloseVideoApi = mCloseVideoApi;
  }
}
