/*
 * Supplies UserOptionDataModelMapper objects to dependency injection: create() hands back one
 * shared factory held lazily in InstanceHolder, while get() builds a new mapper on every call
 * rather than caching one.
 */
package com.m104.presentation.mapper;

import dagger.internal.Factory;

public final class UserOptionDataModelMapper_Factory
    implements Factory<UserOptionDataModelMapper> {
  @Override
  public UserOptionDataModelMapper get() {
    return newInstance();
  }

  public static UserOptionDataModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserOptionDataModelMapper newInstance() {
    return new UserOptionDataModelMapper();
  }

  private static final class InstanceHolder {
    static final UserOptionDataModelMapper_Factory INSTANCE = new UserOptionDataModelMapper_Factory();
  }
}
