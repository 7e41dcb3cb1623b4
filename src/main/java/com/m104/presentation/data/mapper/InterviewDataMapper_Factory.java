/*
 * Supplies InterviewDataMapper objects from a single Context provider; each get() fetches the
 * context and builds a new mapper through newInstance.
 */
package com.m104.presentation.data.mapper;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InterviewDataMapper_Factory implements Factory<InterviewDataMapper> {
  private final Provider<Context> contextProvider;

  public InterviewDataMapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterviewDataMapper get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Wraps the javax.inject provider with Providers.asDaggerProvider, then builds the same factory
   * as the other create.
   */
  public static InterviewDataMapper_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new InterviewDataMapper_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static InterviewDataMapper_Factory create(Provider<Context> contextProvider) {
    return new InterviewDataMapper_Factory(contextProvider);
  }

  public static InterviewDataMapper newInstance(Context context) {
    return new InterviewDataMapper(context);
  }
}
