/*
 * Creates DarkModeSettingPresenter for Dagger. The factory holds no state, so create returns one
 * shared instance, while get and newInstance build a new presenter on every call.
 */
package com.m104.presentation.feature.dark_mode;

import dagger.internal.Factory;

public final class DarkModeSettingPresenter_Factory implements Factory<DarkModeSettingPresenter> {
  @Override
  public DarkModeSettingPresenter get() {
    return newInstance();
  }

  public static DarkModeSettingPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DarkModeSettingPresenter newInstance() {
    return new DarkModeSettingPresenter();
  }

  /**
   * The holder class is loaded on the first create() call, so the shared factory is built lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final DarkModeSettingPresenter_Factory INSTANCE = new DarkModeSettingPresenter_Factory();
  }
}
