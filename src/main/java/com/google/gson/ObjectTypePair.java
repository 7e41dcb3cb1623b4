package com.google.gson;

import java.lang.reflect.Type;

/**
 * An object together with the type it is handled as; MemoryRefStack compares pairs by object
 * identity and type.
 */
final class ObjectTypePair {
  private Object obj;
  final Type type;

  ObjectTypePair(Object obj, Type type) {
    this.obj = obj;
    this.type = type;
  }

  Object getObject() {
    return obj;
  }
}
