/*
 * Supplies OrgSearchState for injection: get and newInstance build a new object on every call,
 * while create returns one shared factory that the nested holder class builds on first use.
 */
package com.m104.presentation.feature.search.result.org;

import dagger.internal.Factory;

public final class OrgSearchState_Factory implements Factory<OrgSearchState> {
  @Override
  public OrgSearchState get() {
    return newInstance();
  }

  public static OrgSearchState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrgSearchState newInstance() {
    return new OrgSearchState();
  }

  private static final class InstanceHolder {
    static final OrgSearchState_Factory INSTANCE = new OrgSearchState_Factory();
  }
}
