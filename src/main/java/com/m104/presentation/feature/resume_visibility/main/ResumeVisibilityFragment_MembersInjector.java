/*
 * Injects the presenter into a ResumeVisibilityFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.resume_visibility.main;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Injects a ResumeVisibilityPresenter into the fragment's mPresenter field from one stored
 * provider. The two create overloads accept a Dagger or a javax.inject provider, and the latter is
 * adapted with Providers.asDaggerProvider.
 */
public final class ResumeVisibilityFragment_MembersInjector implements MembersInjector<ResumeVisibilityFragment> {
  private final Provider<ResumeVisibilityPresenter> mPresenterProvider;

  public ResumeVisibilityFragment_MembersInjector(Provider<ResumeVisibilityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeVisibilityFragment> create(Provider<ResumeVisibilityPresenter> mPresenterProvider) {
    return new ResumeVisibilityFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ResumeVisibilityFragment> create(javax.inject.Provider<ResumeVisibilityPresenter> mPresenterProvider) {
    return new ResumeVisibilityFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeVisibilityFragment instance) {
    // One get() per injection; the provider decides whether the presenter is new or shared.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * A plain field write with no null check, so a null presenter from the provider is stored as is.
   */
  public static void injectMPresenter(ResumeVisibilityFragment instance, ResumeVisibilityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
