/*
 * Dagger members injector that fills four video API fields of a VideoNotificationFragment: call,
 * cancel, reject and close. It keeps one provider per field from construction and reads none of
 * them until injectMembers runs. injectMembers then takes a value from each provider and passes it
 * to the matching static setter, always in the order call, cancel, reject, close. Each setter
 * assigns the fragment field directly, so those fields must be reachable from this package.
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
public final class VideoNotificationFragment_MembersInjector implements MembersInjector<VideoNotificationFragment> {
  // Providers are stored rather than values, so each injectMembers call gets whatever instance the
  // provider's own scope yields at that moment.
  private final Provider<ResumeClinicVideoApi.CallVideoApi> mCallVideoApiProvider;

  private final Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider;

  private final Provider<ResumeClinicVideoApi.RejectVideoApi> mRejectVideoApiProvider;

  private final Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider;

  public VideoNotificationFragment_MembersInjector(
      Provider<ResumeClinicVideoApi.CallVideoApi> mCallVideoApiProvider,
      Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      Provider<ResumeClinicVideoApi.RejectVideoApi> mRejectVideoApiProvider,
      Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    this.mCallVideoApiProvider = mCallVideoApiProvider;
    this.mCancelVideoApiProvider = mCancelVideoApiProvider;
    this.mRejectVideoApiProvider = mRejectVideoApiProvider;
    this.mCloseVideoApiProvider = mCloseVideoApiProvider;
  }

  // Factory for callers that already hold dagger.internal providers; it wraps nothing and passes
  // them straight to the constructor.
  public static MembersInjector<VideoNotificationFragment> create(
      Provider<ResumeClinicVideoApi.CallVideoApi> mCallVideoApiProvider,
      Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      Provider<ResumeClinicVideoApi.RejectVideoApi> mRejectVideoApiProvider,
      Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    return new VideoNotificationFragment_MembersInjector(mCallVideoApiProvider, mCancelVideoApiProvider, mRejectVideoApiProvider, mCloseVideoApiProvider);
  }

  // Overload for javax.inject providers: Providers.asDaggerProvider adapts each one, so the single
  // constructor and fields only ever deal with dagger.internal.Provider.
  public static MembersInjector<VideoNotificationFragment> create(
      javax.inject.Provider<ResumeClinicVideoApi.CallVideoApi> mCallVideoApiProvider,
      javax.inject.Provider<ResumeClinicVideoApi.CancelVideoApi> mCancelVideoApiProvider,
      javax.inject.Provider<ResumeClinicVideoApi.RejectVideoApi> mRejectVideoApiProvider,
      javax.inject.Provider<ResumeClinicVideoApi.CloseVideoApi> mCloseVideoApiProvider) {
    return new VideoNotificationFragment_MembersInjector(Providers.asDaggerProvider(mCallVideoApiProvider), Providers.asDaggerProvider(mCancelVideoApiProvider), Providers.asDaggerProvider(mRejectVideoApiProvider), Providers.asDaggerProvider(mCloseVideoApiProvider));
  }

  @Override
  public void injectMembers(VideoNotificationFragment instance) {
    // get() is called once per field on every injection; injecting two fragments calls each
    // provider twice.
    injectMCallVideoApi(instance, mCallVideoApiProvider.get());
    injectMCancelVideoApi(instance, mCancelVideoApiProvider.get());
    injectMRejectVideoApi(instance, mRejectVideoApiProvider.get());
    injectMCloseVideoApi(instance, mCloseVideoApiProvider.get());
  }

  // Public and static so generated components can set this one field without building an injector;
  // it overwrites any value already there.
  public static void injectMCallVideoApi(VideoNotificationFragment instance,
      ResumeClinicVideoApi.CallVideoApi mCallVideoApi) {
    instance.mCallVideoApi = mCallVideoApi;
  }

  public static void injectMCancelVideoApi(VideoNotificationFragment instance,
      ResumeClinicVideoApi.CancelVideoApi mCancelVideoApi) {
    instance.mCancelVideoApi = mCancelVideoApi;
  }

  public static void injectMRejectVideoApi(VideoNotificationFragment instance,
      ResumeClinicVideoApi.RejectVideoApi mRejectVideoApi) {
    instance.mRejectVideoApi = mRejectVideoApi;
  }

  public static void injectMCloseVideoApi(VideoNotificationFragment instance,
      ResumeClinicVideoApi.CloseVideoApi mCloseVideoApi) {
    instance.mCloseVideoApi = mCloseVideoApi;
  }
}
