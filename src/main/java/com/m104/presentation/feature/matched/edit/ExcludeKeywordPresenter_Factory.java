/*
 * Builds ExcludeKeywordPresenter objects that need no dependencies; get delegates to newInstance,
 * so each call returns a new presenter, while create always returns the one shared factory.
 */
package com.m104.presentation.feature.matched.edit;

import dagger.internal.Factory;

public final class ExcludeKeywordPresenter_Factory implements Factory<ExcludeKeywordPresenter> {
  @Override
  public ExcludeKeywordPresenter get() {
    return newInstance();
  }

  public static ExcludeKeywordPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ExcludeKeywordPresenter newInstance() {
    return new ExcludeKeywordPresenter();
  }

  private static final class InstanceHolder {
    static final ExcludeKeywordPresenter_Factory INSTANCE = new ExcludeKeywordPresenter_Factory();
  }
}
