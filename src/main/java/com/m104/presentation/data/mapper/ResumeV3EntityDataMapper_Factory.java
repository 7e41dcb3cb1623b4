/*
 * Supplies ResumeV3EntityDataMapper objects, which take no dependencies; create() returns one
 * shared factory from a lazily initialized holder class, while get() builds a new mapper on each
 * call.
 */
package com.m104.presentation.data.mapper;

import dagger.internal.Factory;

public final class ResumeV3EntityDataMapper_Factory implements Factory<ResumeV3EntityDataMapper> {
  @Override
  public ResumeV3EntityDataMapper get() {
    return newInstance();
  }

  public static ResumeV3EntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResumeV3EntityDataMapper newInstance() {
    return new ResumeV3EntityDataMapper();
  }

  private static final class InstanceHolder {
    static final ResumeV3EntityDataMapper_Factory INSTANCE = new ResumeV3EntityDataMapper_Factory();
  }
}
