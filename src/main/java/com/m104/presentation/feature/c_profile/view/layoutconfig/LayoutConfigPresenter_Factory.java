/*
 * Dagger factory for LayoutConfigPresenter, which takes no dependencies: create() always returns
 * one shared factory, while every get() builds a new presenter.
 */
package com.m104.presentation.feature.c_profile.view.layoutconfig;

import dagger.internal.Factory;

public final class LayoutConfigPresenter_Factory implements Factory<LayoutConfigPresenter> {
  @Override
  public LayoutConfigPresenter get() {
    return newInstance();
  }

  public static LayoutConfigPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LayoutConfigPresenter newInstance() {
    return new LayoutConfigPresenter();
  }

  /**
   * The nested holder class defers building INSTANCE until create() first reads it.
   */
  private static final class InstanceHolder {
    static final LayoutConfigPresenter_Factory INSTANCE = new LayoutConfigPresenter_Factory();
  }
}
