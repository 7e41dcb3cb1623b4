/*
 * Supplies an EditCoverLetterFragment with its presenter. On each injectMembers call it reads one
 * value from the stored provider and assigns it directly to the fragment's mPresenter field, which
 * therefore cannot be private.
 */
package com.m104.presentation.feature.apply.cover_letter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditCoverLetterFragment_MembersInjector implements MembersInjector<EditCoverLetterFragment> {
  private final Provider<EditCoverLetterPresenter> mPresenterProvider;

  public EditCoverLetterFragment_MembersInjector(
      Provider<EditCoverLetterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<EditCoverLetterFragment> create(
      Provider<EditCoverLetterPresenter> mPresenterProvider) {
    return new EditCoverLetterFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<EditCoverLetterFragment> create(
      javax.inject.Provider<EditCoverLetterPresenter> mPresenterProvider) {
    return new EditCoverLetterFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(EditCoverLetterFragment instance) {
    // This must run before the fragment uses mPresenter; a second call fetches again and
    // overwrites it.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(EditCoverLetterFragment instance,
      EditCoverLetterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
