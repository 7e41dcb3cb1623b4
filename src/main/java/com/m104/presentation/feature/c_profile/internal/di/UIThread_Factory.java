/*
 * Dagger Factory for UIThread: get builds a new UIThread on each call, and create always returns one
 * factory object held in a holder class. The graph wraps it in DoubleCheck, so it keeps one.
 */
package com.m104.presentation.feature.c_profile.internal.di;

import dagger.internal.Factory;

public final class UIThread_Factory implements Factory<UIThread> {
  @Override
  public UIThread get() {
    return newInstance();
  }

  public static UIThread_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UIThread newInstance() {
    return new UIThread();
  }

  private static final class InstanceHolder {
    static final UIThread_Factory INSTANCE = new UIThread_Factory();
  }
}
