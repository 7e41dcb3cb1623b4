/*
 * Dagger Factory for SearchState: get builds a new SearchState on each call, and create always
 * returns one factory object held in a holder class.
 */
package com.m104.presentation.feature.search;

import dagger.internal.Factory;

public final class SearchState_Factory implements Factory<SearchState> {
  @Override
  public SearchState get() {
    return newInstance();
  }

  public static SearchState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchState newInstance() {
    return new SearchState();
  }

  private static final class InstanceHolder {
    static final SearchState_Factory INSTANCE = new SearchState_Factory();
  }
}
