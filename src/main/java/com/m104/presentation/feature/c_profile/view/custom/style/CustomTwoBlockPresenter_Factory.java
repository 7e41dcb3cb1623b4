/*
 * Produces CustomTwoBlockPresenter through its no-argument constructor; create() returns the
 * single factory in InstanceHolder, set up lazily by class initialization, while each get() makes
 * a new presenter.
 */
package com.m104.presentation.feature.c_profile.view.custom.style;

import dagger.internal.Factory;

public final class CustomTwoBlockPresenter_Factory implements Factory<CustomTwoBlockPresenter> {
  @Override
  public CustomTwoBlockPresenter get() {
    return newInstance();
  }

  public static CustomTwoBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomTwoBlockPresenter newInstance() {
    return new CustomTwoBlockPresenter();
  }

  private static final class InstanceHolder {
    static final CustomTwoBlockPresenter_Factory INSTANCE = new CustomTwoBlockPresenter_Factory();
  }
}
