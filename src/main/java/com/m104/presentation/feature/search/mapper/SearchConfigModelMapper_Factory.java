/*
 * Supplies SearchConfigModelMapper objects: create always returns one shared, lazily initialised
 * factory held in InstanceHolder, while get and newInstance build a new mapper on every call.
 */
package com.m104.presentation.feature.search.mapper;

import dagger.internal.Factory;

public final class SearchConfigModelMapper_Factory implements Factory<SearchConfigModelMapper> {
  @Override
  public SearchConfigModelMapper get() {
    return newInstance();
  }

  public static SearchConfigModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchConfigModelMapper newInstance() {
    return new SearchConfigModelMapper();
  }

  private static final class InstanceHolder {
    static final SearchConfigModelMapper_Factory INSTANCE = new SearchConfigModelMapper_Factory();
  }
}
