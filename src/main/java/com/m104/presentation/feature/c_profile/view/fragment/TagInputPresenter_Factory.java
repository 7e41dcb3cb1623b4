/*
 * Supplies TagInputPresenter instances for injection. create returns one shared factory held in a
 * nested holder class, while every get call builds a new presenter through newInstance, so
 * presenters are never reused.
 */
package com.m104.presentation.feature.c_profile.view.fragment;

import dagger.internal.Factory;

@SuppressWarnings({
    "rawtypes",
    "unused"
})
public final class TagInputPresenter_Factory implements Factory<TagInputPresenter> {
  @Override
  public TagInputPresenter get() {
    return newInstance();
  }

  public static TagInputPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TagInputPresenter newInstance() {
    return new TagInputPresenter();
  }

  // The holder class idiom means INSTANCE is built only when create first touches this nested
  // class.
  private static final class InstanceHolder {
    @SuppressWarnings("InlineMeSuggester")
    static final TagInputPresenter_Factory INSTANCE = new TagInputPresenter_Factory();
  }
}
