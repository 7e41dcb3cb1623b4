/*
 * Sets ResumePickerFragment's package-visible mPresenter from a provider, either through
 * injectMembers or the static injectMPresenter. The javax.inject overload of create wraps its
 * provider into Dagger's Provider type before storing it.
 */
package com.m104.presentation.feature.apply.resume_picker;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumePickerFragment_MembersInjector implements MembersInjector<ResumePickerFragment> {
  private final Provider<ResumePickerPresenter> mPresenterProvider;

  public ResumePickerFragment_MembersInjector(
      Provider<ResumePickerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ResumePickerFragment> create(
      Provider<ResumePickerPresenter> mPresenterProvider) {
    return new ResumePickerFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ResumePickerFragment> create(
      javax.inject.Provider<ResumePickerPresenter> mPresenterProvider) {
    return new ResumePickerFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ResumePickerFragment instance) {
    // Reads the provider on every call, so injecting the same fragment twice fetches the presenter
    // twice.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so a caller can set the field directly; this works only because mPresenter is not
   * private.
   */
  public static void injectMPresenter(ResumePickerFragment instance,
      ResumePickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
