/*
 * Supplies MatchedExcludeOrgPresenter through its no-argument constructor. The factory has no
 * state, so create() always returns one shared factory, while get() still builds a new presenter
 * on each call.
 */
package com.m104.presentation.feature.matched.exclude;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchedExcludeOrgPresenter_Factory implements Factory<MatchedExcludeOrgPresenter> {
  @Override
  public MatchedExcludeOrgPresenter get() {
    return newInstance();
  }

  public static MatchedExcludeOrgPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MatchedExcludeOrgPresenter newInstance() {
    return new MatchedExcludeOrgPresenter();
  }

  // The holder class delays creating the shared factory until create() first reads INSTANCE, and
  // JVM class initialization runs that creation only once.
  private static final class InstanceHolder {
    static final MatchedExcludeOrgPresenter_Factory INSTANCE = new MatchedExcludeOrgPresenter_Factory();
  }
}
