/*
 * Dagger Factory for SearchJobSource: each get call constructs a new SearchJobSource, and create
 * returns a single factory instance built when the holder class is first loaded.
 */
package com.m104.presentation.feature.search;

import dagger.internal.Factory;

public final class SearchJobSource_Factory implements Factory<SearchJobSource> {
  @Override
  public SearchJobSource get() {
    return newInstance();
  }

  public static SearchJobSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchJobSource newInstance() {
    return new SearchJobSource();
  }

  private static final class InstanceHolder {
    static final SearchJobSource_Factory INSTANCE = new SearchJobSource_Factory();
  }
}
