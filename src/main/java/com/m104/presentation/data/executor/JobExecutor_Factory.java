/*
 * Dagger factory for JobExecutor: create always returns one shared factory held in a lazily loaded
 * holder class, while get builds a new JobExecutor on every call (the component scopes it).
 */
package com.m104.presentation.data.executor;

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
