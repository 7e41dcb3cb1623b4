/*
 * Supplies SearchResultCompanyModelMapper objects. create always returns the single factory kept
 * in InstanceHolder, which is created on first access under the class-loading rules for nested
 * holders, and get builds a new mapper each time through newInstance.
 */
package com.m104.presentation.feature.search.mapper;

import dagger.internal.Factory;

public final class SearchResultCompanyModelMapper_Factory implements Factory<SearchResultCompanyModelMapper> {
  @Override
  public SearchResultCompanyModelMapper get() {
    return newInstance();
  }

  public static SearchResultCompanyModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SearchResultCompanyModelMapper newInstance() {
    return new SearchResultCompanyModelMapper();
  }

  private static final class InstanceHolder {
    static final SearchResultCompanyModelMapper_Factory INSTANCE = new SearchResultCompanyModelMapper_Factory();
  }
}
