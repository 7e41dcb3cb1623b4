/*
 * Supplies MatchState objects for injection; get and newInstance each build a new MatchState with
 * empty maps, while create always returns the single factory held by the lazily loaded
 * InstanceHolder.
 */
package com.m104.presentation.feature.matched.edit;

import dagger.internal.Factory;

public final class MatchState_Factory implements Factory<MatchState> {
  @Override
  public MatchState get() {
    return newInstance();
  }

  public static MatchState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchState newInstance() {
    return new MatchState();
  }

  private static final class InstanceHolder {
    static final MatchState_Factory INSTANCE = new MatchState_Factory();
  }
}
