/*
 * Injects the shared data state into a ResumeVisibilityActivity: create() wraps a provider, and
 * injectMembers() takes one object from it per call and assigns the mDataState field directly.
 */
package com.m104.presentation.feature.resume_visibility;

import com.m104.presentation.feature.resume_visibility.model.DataState;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeVisibilityActivity_MembersInjector implements MembersInjector<ResumeVisibilityActivity> {
  private final Provider<DataState> mDataStateProvider;

  public ResumeVisibilityActivity_MembersInjector(Provider<DataState> mDataStateProvider) {
    this.mDataStateProvider = mDataStateProvider;
  }

  public static MembersInjector<ResumeVisibilityActivity> create(Provider<DataState> mDataStateProvider) {
    return new ResumeVisibilityActivity_MembersInjector(mDataStateProvider);
  }

  public static MembersInjector<ResumeVisibilityActivity> create(javax.inject.Provider<DataState> mDataStateProvider) {
    return new ResumeVisibilityActivity_MembersInjector(Providers.asDaggerProvider(mDataStateProvider));
  }

  @Override
  public void injectMembers(ResumeVisibilityActivity instance) {
    injectMDataState(instance, mDataStateProvider.get());
  }

  public static void injectMDataState(ResumeVisibilityActivity instance, DataState mDataState) {
    instance.mDataState = mDataState;
  }
}
