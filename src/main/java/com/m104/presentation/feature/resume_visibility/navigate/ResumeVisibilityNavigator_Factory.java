/*
 * Dagger factory for ResumeVisibilityNavigator: builds it from 1 provider; newInstance calls the
 * constructor.
 */
package com.m104.presentation.feature.resume_visibility.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a ResumeVisibilityNavigator around one ResumeVisibilityNavigatePresenter, taken from its
 * provider on each get(). newInstance is the only constructor call, and the two create overloads
 * accept Dagger or javax.inject providers.
 */
public final class ResumeVisibilityNavigator_Factory implements Factory<ResumeVisibilityNavigator> {
  private final Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider;

  public ResumeVisibilityNavigator_Factory(Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public ResumeVisibilityNavigator get() {
    // Returns a new navigator on every call; it shares its presenter with the navigate fragment
    // only if the same scoped provider feeds both.
    return newInstance(mPresenterProvider.get());
  }

  public static ResumeVisibilityNavigator_Factory create(javax.inject.Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    return new ResumeVisibilityNavigator_Factory(Providers.asDaggerProvider(mPresenterProvider));
  }

  public static ResumeVisibilityNavigator_Factory create(Provider<ResumeVisibilityNavigatePresenter> mPresenterProvider) {
    return new ResumeVisibilityNavigator_Factory(mPresenterProvider);
  }

  /**
   * Static so a caller that already holds a presenter can skip the provider.
   */
  public static ResumeVisibilityNavigator newInstance(ResumeVisibilityNavigatePresenter mPresenter) {
    return new ResumeVisibilityNavigator(mPresenter);
  }
}
