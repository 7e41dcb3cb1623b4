/*
 * Injects the presenter into a ResumeVisibilityNavigateFragment: create() wraps a provider, and injectMembers() takes one
 * presenter from it per call and assigns the mPresenter field directly.
 */
package com.m104.presentation.feature.resume_visibility.navigate;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Puts a ResumeVisibilityNavigatePresenter into the fragment's mPresenter field, and its only
 * state is the provider it reads from. The javax.inject create overload wraps its argument with
 * Providers.asDaggerProvider before storing it.
 */
public final class ResumeVisibilityNavigateFragment_MembersInjector implements MembersInjector<ResumeVisibilityNavigateFragment> {
  private final Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider;

  public ResumeVisibilityNavigateFragment_MembersInjector(Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeVisibilityNavigateFragment> create(Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    return new ResumeVisibilityNavigateFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ResumeVisibilityNavigateFragment> create(javax.inject.Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    return new ResumeVisibilityNavigateFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeVisibilityNavigateFragment instance) {
    // One get() per call; if this injector and the navigator's factory share one scoped provider,
    // the fragment receives the same navigate presenter the navigator holds.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Direct assignment, usable without an injector instance.
   */
  public static void injectMPresenter(ResumeVisibilityNavigateFragment instance, ResumeVisibilityNavigatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
