/*
 * Builds QuestionPresenter for Dagger. get() calls the constructor with one pair of providers,
 * then overwrites the fields mNavigator and mDataState with values from a second pair. Because the
 * fields are set last, their values are the ones the presenter finally keeps. The two create
 * overloads take either javax.inject or Dagger providers, and the javax.inject form is wrapped
 * before being stored.
 */
package com.m104.presentation.feature.apply.question;

import com.m104.presentation.feature.apply.model.DataState;
import com.m104.presentation.feature.apply.navigate.ApplyNavigator;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class QuestionPresenter_Factory implements Factory<QuestionPresenter> {
  private final Provider<ApplyNavigator> applyNavigatorProvider;

  private final Provider<DataState> dataStateProvider;

  private final Provider<ApplyNavigator> mNavigatorProvider;

  private final Provider<DataState> mDataStateProvider;

  public QuestionPresenter_Factory(Provider<ApplyNavigator> applyNavigatorProvider,
      Provider<DataState> dataStateProvider, Provider<ApplyNavigator> mNavigatorProvider,
      Provider<DataState> mDataStateProvider) {
    this.applyNavigatorProvider = applyNavigatorProvider;
    this.dataStateProvider = dataStateProvider;
    this.mNavigatorProvider = mNavigatorProvider;
    this.mDataStateProvider = mDataStateProvider;
  }

  @Override
  public QuestionPresenter get() {
    // Field injection runs after construction, so these values replace whatever the constructor
    // stored.
    QuestionPresenter instance = newInstance(applyNavigatorProvider.get(), dataStateProvider.get());
    QuestionPresenter_MembersInjector.injectMNavigator(instance, mNavigatorProvider.get());
    QuestionPresenter_MembersInjector.injectMDataState(instance, mDataStateProvider.get());
    return instance;
  }

  public static QuestionPresenter_Factory create(
      javax.inject.Provider<ApplyNavigator> applyNavigatorProvider,
      javax.inject.Provider<DataState> dataStateProvider,
      javax.inject.Provider<ApplyNavigator> mNavigatorProvider,
      javax.inject.Provider<DataState> mDataStateProvider) {
    // Wraps each javax.inject provider so both create forms produce a factory with the same field
    // types.
    return new QuestionPresenter_Factory(Providers.asDaggerProvider(applyNavigatorProvider),
        Providers.asDaggerProvider(dataStateProvider),
        Providers.asDaggerProvider(mNavigatorProvider), Providers.asDaggerProvider(mDataStateProvider));
  }

  public static QuestionPresenter_Factory create(Provider<ApplyNavigator> applyNavigatorProvider,
      Provider<DataState> dataStateProvider, Provider<ApplyNavigator> mNavigatorProvider,
      Provider<DataState> mDataStateProvider) {
    return new QuestionPresenter_Factory(applyNavigatorProvider, dataStateProvider, mNavigatorProvider, mDataStateProvider);
  }

  /**
   * A plain constructor call with no field injection; only get() sets the fields as well.
   */
  public static QuestionPresenter newInstance(ApplyNavigator applyNavigator, DataState dataState) {
    return new QuestionPresenter(applyNavigator, dataState);
  }
}
