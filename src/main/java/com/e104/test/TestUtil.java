package com.e104.test;

import java.lang.reflect.Field;

/**
 * Helpers for the proxy tests.
 */
public class TestUtil {

  /** Prints each field of the entity (its own and inherited ones) as name=value. */
  public static void dumpEntity(Object entity) {
    if (entity == null) {
      System.out.println("null");
      return;
    }
    StringBuilder sb = new StringBuilder(entity.getClass().getSimpleName()).append(" {");
    for (Class<?> c = entity.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
      for (Field field : c.getDeclaredFields()) {
        if (java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
          continue;
        }
        field.setAccessible(true);
        try {
          sb.append(' ').append(field.getName()).append('=').append(field.get(entity));
        } catch (IllegalAccessException e) {
          sb.append(' ').append(field.getName()).append("=?");
        }
      }
    }
    System.out.println(sb.append(" }"));
  }
}
