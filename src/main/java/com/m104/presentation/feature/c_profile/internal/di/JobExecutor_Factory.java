/*
 * Dagger Factory for JobExecutor: get builds a new JobExecutor on each call, and create always returns one
 * factory object held in a holder class. The graph wraps it in DoubleCheck, so it keeps one.
 */
package com.m104.presentation.feature.c_profile.internal.di;

import dagger.internal.Factory;

public final class JobExecutor_Factory implements Factory<JobExecutor> {
  @Override
  public JobExecutor get() {
    return newInstance();
  }

  public static JobExecutor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JobExecutor newInstance() {
    return new JobExecutor();
  }

  private static final class InstanceHolder {
    static final JobExecutor_Factory INSTANCE = new JobExecutor_Factory();
  }
}
