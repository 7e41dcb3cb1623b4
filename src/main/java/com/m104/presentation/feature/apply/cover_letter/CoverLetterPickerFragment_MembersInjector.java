/*
 * Supplies a CoverLetterPickerFragment with its presenter. The injector keeps a provider, and on
 * each injectMembers call it takes one presenter from that provider and writes it straight into
 * the fragment's mPresenter field, so that field must stay reachable from this package.
 */
package com.m104.presentation.feature.apply.cover_letter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CoverLetterPickerFragment_MembersInjector implements MembersInjector<CoverLetterPickerFragment> {
  private final Provider<CoverLetterPickerPresenter> mPresenterProvider;

  public CoverLetterPickerFragment_MembersInjector(
      Provider<CoverLetterPickerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoverLetterPickerFragment> create(
      Provider<CoverLetterPickerPresenter> mPresenterProvider) {
    return new CoverLetterPickerFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<CoverLetterPickerFragment> create(
      javax.inject.Provider<CoverLetterPickerPresenter> mPresenterProvider) {
    return new CoverLetterPickerFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(CoverLetterPickerFragment instance) {
    // Each call asks the provider again, so injecting the same fragment twice may replace its
    // presenter with a different object.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CoverLetterPickerFragment instance,
      CoverLetterPickerPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
