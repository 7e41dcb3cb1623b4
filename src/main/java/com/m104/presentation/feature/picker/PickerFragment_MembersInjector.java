/*
 * Gives a PickerFragment its PickerPresenter. The injector keeps one provider, and each
 * injectMembers call asks it for a presenter and stores it through the static setter.
 */
package com.m104.presentation.feature.picker;

import com.m104.presentation.feature.picker.presenter.PickerPresenter;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PickerFragment_MembersInjector implements MembersInjector<PickerFragment> {
  private final Provider<PickerPresenter> presenterProvider;

  public PickerFragment_MembersInjector(Provider<PickerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PickerFragment> create(Provider<PickerPresenter> presenterProvider) {
    return new PickerFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<PickerFragment> create(
      javax.inject.Provider<PickerPresenter> presenterProvider) {
    // Wraps the javax.inject provider so this overload shares the constructor that takes Dagger's
    // Provider.
    return new PickerFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(PickerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PickerFragment instance, PickerPresenter presenter) {
    // This is a direct field write, so the presenter field must stay visible within this package.
    instance.presenter = presenter;
  }
}
