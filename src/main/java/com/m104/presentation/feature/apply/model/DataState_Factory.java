/*
 * Produces DataState objects for the injector, building a new one on every get() call.
 */
package com.m104.presentation.feature.apply.model;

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

  /**
   * The holder class defers creating the single stateless factory until create() is first called.
   */
  private static final class InstanceHolder {
    static final DataState_Factory INSTANCE = new DataState_Factory();
  }
}
