/*
 * Supplies MySaveJobModelMapper to Dagger: get builds a new mapper on every call, while create
 * always returns one shared factory object kept in a holder class.
 */
package com.m104.presentation.feature.saved_job.mapper;

import dagger.internal.Factory;

public final class MySaveJobModelMapper_Factory implements Factory<MySaveJobModelMapper> {
  @Override
  public MySaveJobModelMapper get() {
    return newInstance();
  }

  public static MySaveJobModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MySaveJobModelMapper newInstance() {
    return new MySaveJobModelMapper();
  }

  /**
   * Class initialization of this holder runs once, on the first create call, so every caller gets
   * the same factory.
   */
  private static final class InstanceHolder {
    static final MySaveJobModelMapper_Factory INSTANCE = new MySaveJobModelMapper_Factory();
  }
}
