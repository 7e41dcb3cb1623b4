/*
 * Fills QuestionFragment's package-visible mPresenter field from a presenter provider.
 * injectMembers asks the provider for a presenter and writes it directly into the fragment. The
 * two create overloads accept either provider type; a javax.inject provider is first adapted with
 * Providers.asDaggerProvider.
 */
package com.m104.presentation.feature.apply.question;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QuestionFragment_MembersInjector implements MembersInjector<QuestionFragment> {
  private final Provider<QuestionPresenter> mPresenterProvider;

  public QuestionFragment_MembersInjector(Provider<QuestionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<QuestionFragment> create(
      Provider<QuestionPresenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<QuestionFragment> create(
      javax.inject.Provider<QuestionPresenter> mPresenterProvider) {
    return new QuestionFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(QuestionFragment instance) {
    // get() is called on each injection; whether it hands back a shared instance depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(QuestionFragment instance, QuestionPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
