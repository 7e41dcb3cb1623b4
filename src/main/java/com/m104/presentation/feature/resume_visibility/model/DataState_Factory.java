/*
 * Dagger Factory for DataState: get builds a new DataState on each call, and create always returns one
 * factory object held in a holder class. The graph wraps it in DoubleCheck, so screens share one.
 */
package com.m104.presentation.feature.resume_visibility.model;

import dagger.internal.Factory;

public final class DataState_Factory implements Factory<DataState> {
  @Override
  public DataState get() {
    return newInstance();
  }

  public static DataState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DataState newInstance() {
    return new DataState();
  }

  private static final class InstanceHolder {
    static final DataState_Factory INSTANCE = new DataState_Factory();
  }
}
