/*
 * Supplies SearchSuggestionModelMapper objects: create hands back the one factory instance from
 * InstanceHolder, and each get call goes through newInstance to construct an independent mapper
 * with no dependencies to resolve.
 */
package com.m104.presentation.feature.search.mapper;

import dagger.internal.Factory;

public final class SearchSuggestionModelMapper_Factory implements Factory<SearchSuggestionModelMapper> {
  @Override
  public SearchSuggestionModelMapper get() {
    return newInstance();
  }

  public static SearchSuggestionModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchSuggestionModelMapper newInstance() {
    return new SearchSuggestionModelMapper();
  }

  private static final class InstanceHolder {
    static final SearchSuggestionModelMapper_Factory INSTANCE = new SearchSuggestionModelMapper_Factory();
  }
}
