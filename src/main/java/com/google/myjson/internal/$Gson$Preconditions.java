package com.google.myjson.internal;

/**
 * Argument checks used by this package.
 */
public final class $Gson$Preconditions {
  public static <T> T checkNotNull(T obj) {
    if (obj == null) {
      throw new NullPointerException();
    }
    return obj;
  }
}
