/*
 * Supplies SearchResultJobModelMapper objects: the factory holds no state, so one InstanceHolder
 * copy serves every create call, while get delegates to newInstance and returns a separate mapper
 * per call.
 */
package com.m104.presentation.feature.search.mapper;

import dagger.internal.Factory;

public final class SearchResultJobModelMapper_Factory implements Factory<SearchResultJobModelMapper> {
  @Override
  public SearchResultJobModelMapper get() {
    return newInstance();
  }

  public static SearchResultJobModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultJobModelMapper newInstance() {
    return new SearchResultJobModelMapper();
  }

  private static final class InstanceHolder {
    static final SearchResultJobModelMapper_Factory INSTANCE = new SearchResultJobModelMapper_Factory();
  }
}
