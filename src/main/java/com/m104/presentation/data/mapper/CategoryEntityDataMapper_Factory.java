/*
 * Dagger factory for a mapper with no dependencies: get builds a new CategoryEntityDataMapper
 * every time.
 */
package com.m104.presentation.data.mapper;

import dagger.internal.Factory;

public final class CategoryEntityDataMapper_Factory implements Factory<CategoryEntityDataMapper> {
  @Override
  public CategoryEntityDataMapper get() {
    return newInstance();
  }

  public static CategoryEntityDataMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryEntityDataMapper newInstance() {
    return new CategoryEntityDataMapper();
  }

  /**
   * Holder class creates the one shared factory on the first create call.
   */
  private static final class InstanceHolder {
    static final CategoryEntityDataMapper_Factory INSTANCE = new CategoryEntityDataMapper_Factory();
  }
}
