/*
 * Sets the mPresenter field of a ResumeCreateFragment from a stored ResumeCreatePresenter
 * provider. injectMembers fetches one presenter and delegates the write to the static
 * injectMPresenter.
 */
package com.m104.presentation.feature.c_profile.view.resume.create;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeCreateFragment_MembersInjector implements MembersInjector<ResumeCreateFragment> {
  private final Provider<ResumeCreatePresenter> mPresenterProvider;

  public ResumeCreateFragment_MembersInjector(Provider<ResumeCreatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeCreateFragment> create(
      Provider<ResumeCreatePresenter> mPresenterProvider) {
    return new ResumeCreateFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ResumeCreateFragment> create(
      javax.inject.Provider<ResumeCreatePresenter> mPresenterProvider) {
    return new ResumeCreateFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeCreateFragment instance) {
    // The provider is read on every injection, so injecting the same fragment twice replaces its
    // presenter with whatever the provider returns the second time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResumeCreateFragment instance,
      ResumeCreatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
