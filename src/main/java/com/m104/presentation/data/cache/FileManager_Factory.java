/*
 * Dagger factory for FileManager: create always returns one shared factory held in a lazily loaded
 * holder class, while get builds a new FileManager on every call.
 */
package com.m104.presentation.data.cache;

import dagger.internal.Factory;

public final class FileManager_Factory implements Factory<FileManager> {
  @Override
  public FileManager get() {
    return newInstance();
  }

  public static FileManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FileManager newInstance() {
    return new FileManager();
  }

  private static final class InstanceHolder {
    static final FileManager_Factory INSTANCE = new FileManager_Factory();
  }
}
