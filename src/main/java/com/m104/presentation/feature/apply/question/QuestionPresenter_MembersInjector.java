/*
 * Sets QuestionPresenter's package-visible fields mNavigator and mDataState from providers. This
 * happens through injectMembers or through the static per-field helpers, which the factory calls
 * right after construction. The javax.inject overload of create wraps its providers into Dagger's
 * Provider type first.
 */
package com.m104.presentation.feature.apply.question;

import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QuestionPresenter_MembersInjector implements MembersInjector<QuestionPresenter> {
  private final Provider<ApplyNavigator> mNavigatorProvider;

  private final Provider<DataState> mDataStateProvider;

  public QuestionPresenter_MembersInjector(Provider<ApplyNavigator> mNavigatorProvider,
      Provider<DataState> mDataStateProvider) {
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataStateProvider = mDataStateProvider;
  }

  public static MembersInjector<QuestionPresenter> create(
      Provider<ApplyNavigator> mNavigatorProvider, Provider<DataState> mDataStateProvider) {
    return new QuestionPresenter_MembersInjector(mNavigatorProvider, mDataStateProvider);
  }

  public static MembersInjector<QuestionPresenter> create(
      javax.inject.Provider<ApplyNavigator> mNavigatorProvider,
      javax.inject.Provider<DataState> mDataStateProvider) {
    return new QuestionPresenter_MembersInjector(Providers.asDaggerProvider(mNavigatorProvider),
        Providers.asDaggerProvider(mDataStateProvider));
  }

  @Override
  public void injectMembers(QuestionPresenter instance) {
    // Navigator first, then state. Each provider is read once per injectMembers call.
    injectMNavigator(instance, mNavigatorProvider.get());
    injectMDataState(instance, mDataStateProvider.get());
  }

  /**
   * Static, so the factory can set the field without an injector instance. This works only because
   * the field is not private.
   */
  public static void injectMNavigator(QuestionPresenter instance, ApplyNavigator mNavigator) {
    instance.mNavigator = mNavigator;
  }

  public static void injectMDataState(QuestionPresenter instance, DataState mDataState) {
    instance.mDataState = mDataState;
  }
}
