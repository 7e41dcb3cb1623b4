/*
 * Dagger factory for ApplyHistoryPresenter: builds it from 0 providers; newInstance calls the constructor.
 */
package com.m104.presentation.feature.apply_history.navigate;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Needs no dependencies, so get() and newInstance return a new ApplyHistoryPresenter on every
 * call; sharing one needs a caching provider around this factory.
 */
public final class ApplyHistoryPresenter_Factory implements Factory<ApplyHistoryPresenter> {
  public ApplyHistoryPresenter_Factory() {
  }

  @Override
  public ApplyHistoryPresenter get() {
    return newInstance();
  }

  /**
   * Each call makes another stateless factory, which works like any other.
   */
  public static ApplyHistoryPresenter_Factory create() {
    return new ApplyHistoryPresenter_Factory();
  }

  public static ApplyHistoryPresenter newInstance() {
    return new ApplyHistoryPresenter();
  }
}
