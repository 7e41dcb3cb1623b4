/*
 * Puts a ResumePickerPresenter into ResumePickerFragment by assigning the package-visible
 * mPresenter field from a provider. Each injectMembers call asks the provider for a presenter, so
 * whether instances are shared depends on the provider's scope. The javax.inject create overload
 * first wraps its provider into a Dagger one.
 */
package com.m104.presentation.feature.resume.resume_picker;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResumePickerFragment_MembersInjector implements MembersInjector<ResumePickerFragment> {
  private final Provider<ResumePickerPresenter> mPresenterProvider;

  public ResumePickerFragment_MembersInjector(Provider<ResumePickerPresenter> mPresenterProvider) {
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
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, which needs mPresenter to be reachable from this package.
   */
  public static void injectMPresenter(ResumePickerFragment instance,
      ResumePickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
