/*
 * Dagger factory for Serializer: create always returns one shared factory held in a lazily loaded
 * holder class, while get builds a new Serializer on every call.
 */
package com.m104.presentation.data.cache.serializer;

import dagger.internal.Factory;

public final class Serializer_Factory implements Factory<Serializer> {
  @Override
  public Serializer get() {
    return newInstance();
  }

  public static Serializer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Serializer newInstance() {
    return new Serializer();
  }

  private static final class InstanceHolder {
    static final Serializer_Factory INSTANCE = new Serializer_Factory();
  }
}
