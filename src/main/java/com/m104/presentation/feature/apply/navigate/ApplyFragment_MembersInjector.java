/*
 * Sets the presenter on an ApplyFragment that already exists. injectMembers takes one value from
 * the held provider and passes it to injectMPresenter, which writes the field directly. The field
 * must therefore be visible from this package.
 */
package com.m104.presentation.feature.apply.navigate;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplyFragment_MembersInjector implements MembersInjector<ApplyFragment> {
  private final Provider<ApplyPresenter> mPresenterProvider;

  public ApplyFragment_MembersInjector(Provider<ApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ApplyFragment> create(
      Provider<ApplyPresenter> mPresenterProvider) {
    return new ApplyFragment_MembersInjector(mPresenterProvider);
  }

  public static MembersInjector<ApplyFragment> create(
      javax.inject.Provider<ApplyPresenter> mPresenterProvider) {
    // The javax.inject overload wraps its provider with Providers.asDaggerProvider, so both create
    // paths store the same field type.
    return new ApplyFragment_MembersInjector(Providers.asDaggerProvider(mPresenterProvider));
  }

  @Override
  public void injectMembers(ApplyFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ApplyFragment instance, ApplyPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
