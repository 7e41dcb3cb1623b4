/*
 * Fills the two use-case fields of a PreferenceSwitchActivity by assigning them directly, as a
 * Dagger MembersInjector. The providers are captured once, through either create overload. Each
 * injectMembers call pulls one value from each provider and hands it to the matching static
 * setter. The static setters can also be called on their own to set a single field when the value
 * is already at hand.
 */
package com.m104.presentation.feature.pref_wizard;

import com.m104.presentation.domain.function.search.interactor.DeleteSearchHistory;
import com.m104.presentation.domain.function.util.interactor.GetUrlForSwitchRole;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreferenceSwitchActivity_MembersInjector implements MembersInjector<PreferenceSwitchActivity> {
  /**
   * Source of the value written to mDeleteSearchHistoryUseCase; get() is called once for every
   * injectMembers call.
   */
  private final Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider;

  private final Provider<GetUrlForSwitchRole> mGetUrlForSwitchRoleUseCaseProvider;

  public PreferenceSwitchActivity_MembersInjector(
      Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider,
      Provider<GetUrlForSwitchRole> mGetUrlForSwitchRoleUseCaseProvider) {
    this.mDeleteSearchHistoryUseCaseProvider = mDeleteSearchHistoryUseCaseProvider;
    this.mGetUrlForSwitchRoleUseCaseProvider = mGetUrlForSwitchRoleUseCaseProvider;
  }

  public static MembersInjector<PreferenceSwitchActivity> create(
      Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider,
      Provider<GetUrlForSwitchRole> mGetUrlForSwitchRoleUseCaseProvider) {
    return new PreferenceSwitchActivity_MembersInjector(
        mDeleteSearchHistoryUseCaseProvider, mGetUrlForSwitchRoleUseCaseProvider);
  }

  /**
   * Overload for callers holding javax.inject providers; each one is wrapped with
   * Providers.asDaggerProvider, so the injector only ever stores the dagger.internal type.
   */
  public static MembersInjector<PreferenceSwitchActivity> create(
      javax.inject.Provider<DeleteSearchHistory> mDeleteSearchHistoryUseCaseProvider,
      javax.inject.Provider<GetUrlForSwitchRole> mGetUrlForSwitchRoleUseCaseProvider) {
    return new PreferenceSwitchActivity_MembersInjector(
        Providers.asDaggerProvider(mDeleteSearchHistoryUseCaseProvider),
        Providers.asDaggerProvider(mGetUrlForSwitchRoleUseCaseProvider));
  }

  @Override
  public void injectMembers(PreferenceSwitchActivity instance) {
    // The delete-history field is assigned before the switch-role URL field, and each provider is
    // asked again on every call rather than the first result being kept.
    injectMDeleteSearchHistoryUseCase(instance, mDeleteSearchHistoryUseCaseProvider.get());
    injectMGetUrlForSwitchRoleUseCase(instance, mGetUrlForSwitchRoleUseCaseProvider.get());
  }

  public static void injectMDeleteSearchHistoryUseCase(
      PreferenceSwitchActivity instance, DeleteSearchHistory mDeleteSearchHistoryUseCase) {
    // Plain field assignment, so mDeleteSearchHistoryUseCase cannot be private in
    // PreferenceSwitchActivity; the argument is stored without any check, null included.
    instance.mDeleteSearchHistoryUseCase = mDeleteSearchHistoryUseCase;
  }

  public static void injectMGetUrlForSwitchRoleUseCase(
      PreferenceSwitchActivity instance, GetUrlForSwitchRole mGetUrlForSwitchRoleUseCase) {
    instance.mGetUrlForSwitchRoleUseCase = mGetUrlForSwitchRoleUseCase;
  }
}
