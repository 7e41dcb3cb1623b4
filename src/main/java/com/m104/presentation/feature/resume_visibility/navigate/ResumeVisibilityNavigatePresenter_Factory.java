/*
 * Dagger factory for ResumeVisibilityNavigatePresenter: builds it from the shared data state
 * provider; newInstance calls the constructor.
 */
package com.m104.presentation.feature.resume_visibility.navigate;

import com.m104.presentation.feature.resume_visibility.model.DataState;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Turns a DataState provider into navigate presenters: get() takes one DataState per call and
 * passes it to newInstance, the single constructor call site. No presenter is cached, so any
 * sharing comes from the provider.
 */
public final class ResumeVisibilityNavigatePresenter_Factory implements Factory<ResumeVisibilityNavigatePresenter> {
  private final Provider<DataState> mDataStateProvider;

  public ResumeVisibilityNavigatePresenter_Factory(Provider<DataState> mDataStateProvider) {
    this.mDataStateProvider = mDataStateProvider;
  }

  @Override
  public ResumeVisibilityNavigatePresenter get() {
    // If the provider is scoped, each presenter built here holds the same DataState as a
    // ResumeVisibilityPresenter built from that provider.
    return newInstance(mDataStateProvider.get());
  }

  /**
   * Wraps the javax.inject provider for Dagger before storing it.
   */
  public static ResumeVisibilityNavigatePresenter_Factory create(javax.inject.Provider<DataState> mDataStateProvider) {
    return new ResumeVisibilityNavigatePresenter_Factory(Providers.asDaggerProvider(mDataStateProvider));
  }

  public static ResumeVisibilityNavigatePresenter_Factory create(Provider<DataState> mDataStateProvider) {
    return new ResumeVisibilityNavigatePresenter_Factory(mDataStateProvider);
  }

  public static ResumeVisibilityNavigatePresenter newInstance(DataState mDataState) {
    return new ResumeVisibilityNavigatePresenter(mDataState);
  }
}
