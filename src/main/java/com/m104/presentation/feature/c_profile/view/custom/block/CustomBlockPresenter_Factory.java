/*
 * Creates CustomBlockPresenter with its no-argument constructor; create() returns a single shared
 * factory from a holder class initialized on first access, yet get() builds a new presenter every
 * call.
 */
package com.m104.presentation.feature.c_profile.view.custom.block;

import dagger.internal.Factory;

public final class CustomBlockPresenter_Factory implements Factory<CustomBlockPresenter> {
  @Override
  public CustomBlockPresenter get() {
    return newInstance();
  }

  public static CustomBlockPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CustomBlockPresenter newInstance() {
    return new CustomBlockPresenter();
  }

  private static final class InstanceHolder {
    static final CustomBlockPresenter_Factory INSTANCE = new CustomBlockPresenter_Factory();
  }
}
