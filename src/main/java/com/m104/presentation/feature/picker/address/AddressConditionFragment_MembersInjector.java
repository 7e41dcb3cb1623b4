/*
 * Sets the presenter field of an AddressConditionFragment from a held AddressConditionPresenter
 * provider. The two create overloads differ only in whether that provider must first be wrapped as
 * a Dagger Provider.
 */
package com.m104.presentation.feature.picker.address;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AddressConditionFragment_MembersInjector implements MembersInjector<AddressConditionFragment> {
  private final Provider<AddressConditionPresenter> presenterProvider;

  public AddressConditionFragment_MembersInjector(
      Provider<AddressConditionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressConditionFragment> create(
      Provider<AddressConditionPresenter> presenterProvider) {
    return new AddressConditionFragment_MembersInjector(presenterProvider);
  }

  public static MembersInjector<AddressConditionFragment> create(
      javax.inject.Provider<AddressConditionPresenter> presenterProvider) {
    return new AddressConditionFragment_MembersInjector(Providers.asDaggerProvider(presenterProvider));
  }

  @Override
  public void injectMembers(AddressConditionFragment instance) {
    // Each call fetches a presenter anew through get() and hands it to the static setter, which
    // writes the field directly.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddressConditionFragment instance,
      AddressConditionPresenter presenter) {
    // The field must be visible from this package for this assignment to compile.
    instance.presenter = presenter;
  }
}
