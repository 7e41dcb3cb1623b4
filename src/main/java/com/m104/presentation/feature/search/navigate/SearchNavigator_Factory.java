/*
 * Dagger factory for SearchNavigator: builds it from 1 provider; newInstance calls the constructor.
 */
package com.m104.presentation.feature.search.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Creates SearchNavigator objects for Dagger from a single SearchContainerPresenter provider.
 * get() resolves that provider on every call and passes the result to the navigator's constructor.
 */
public final class SearchNavigator_Factory implements Factory<SearchNavigator> {
  private final Provider<SearchContainerPresenter> mPresenterProvider;

  public SearchNavigator_Factory(Provider<SearchContainerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public SearchNavigator get() {
    // No instance is kept here, so each get() builds a new navigator around whatever presenter the
    // provider returns. The per-activity annotation on SearchNavigator is not applied by this
    // class.
    return newInstance(mPresenterProvider.get());
  }

  public static SearchNavigator_Factory create(javax.inject.Provider<SearchContainerPresenter> mPresenterProvider) {
    return new SearchNavigator_Factory(Providers.asDaggerProvider(mPresenterProvider));
  }

  public static SearchNavigator_Factory create(Provider<SearchContainerPresenter> mPresenterProvider) {
    return new SearchNavigator_Factory(mPresenterProvider);
  }

  public static SearchNavigator newInstance(SearchContainerPresenter mPresenter) {
    return new SearchNavigator(mPresenter);
  }
}
