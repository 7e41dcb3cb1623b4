/*
 * Assigns a ShortResumeDetailPresenter to the mPresenter field of a ShortResumeDetailFragment.
 * injectMembers pulls the presenter from the provider held since construction and passes it to the
 * static injectMPresenter, which does the plain field write.
 */
package com.m104.presentation.feature.c_profile.view.short_resume;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShortResumeDetailFragment_MembersInjector implements MembersInjector<ShortResumeDetailFragment> {
  private final Provider<ShortResumeDetailPresenter> mPresenterProvider;

  public ShortResumeDetailFragment_MembersInjector(
      Provider<ShortResumeDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ShortResumeDetailFragment> create(
      Provider<ShortResumeDetailPresenter> mPresenterProvider) {
    return new ShortResumeDetailFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ShortResumeDetailFragment> create(
      javax.inject.Provider<ShortResumeDetailPresenter> mPresenterProvider) {
    return new ShortResumeDetailFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ShortResumeDetailFragment instance) {
    // The field is written directly, so it must stay non-private within this package, and renaming
    // it needs a matching change in injectMPresenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ShortResumeDetailFragment instance,
      ShortResumeDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
