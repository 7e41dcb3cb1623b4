/*
 * Sets a fragment's mPresenter field to a ResumeSelectPresenter taken from a provider on each
 * injectMembers call. The create overloads accept either provider type, wrapping javax.inject
 * ones.
 */
package com.m104.presentation.feature.apply.resume_select;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumeSelectFragment_MembersInjector implements MembersInjector<ResumeSelectFragment> {
  private final Provider<ResumeSelectPresenter> mPresenterProvider;

  public ResumeSelectFragment_MembersInjector(Provider<ResumeSelectPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumeSelectFragment> create(
      Provider<ResumeSelectPresenter> mPresenterProvider) {
    return new ResumeSelectFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ResumeSelectFragment> create(
      javax.inject.Provider<ResumeSelectPresenter> mPresenterProvider) {
    return new ResumeSelectFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumeSelectFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ResumeSelectFragment instance,
      ResumeSelectPresenter mPresenter) {
    // Assigns the field directly, overwriting any earlier value, so the field must stay visible to
    // this package.
    instance.mPresenter = mPresenter;
  }
}
