/*
 * Supplies DataState to Dagger through one shared factory object held in a lazily loaded holder
 * class. Each get() or newInstance() call builds a new DataState.
 */
package com.m104.presentation.feature.block_org.model;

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
