/*
 * Static helpers that give value-style classes field-based hash codes and a "Name[field=value,
 * ...]" string.
 */
package com.m104.presentation.feature.medicroom.fragments;

import java.util.Objects;

final class RecordSupport {

  public static int hash(int i) {
    return Integer.hashCode(i);
  }

  public static int hash(Object o1, Object o2) {
    int $hash = Objects.hashCode(o1);
    final int $prime = 31;
    $hash *= $prime;
    $hash += Objects.hashCode(o2);
    return $hash;
  }

  /**
   * Field names come from a semicolon-separated list matched by index to the values, so a list of
   * "a;b" with values [1, 2] gives "Type[a=1, b=2]".
   */
  public static String recordToString(Object[] fieldsAsArray, Class<?> recordType,
      String fields) {
    String[] fieldNames = (fields.length() == 0) ? new String[0] : fields.split(";");
    StringBuilder sb = new StringBuilder();
    sb.append(recordType.getSimpleName());
    sb.append('[');
    for (int i = 0; i < fieldNames.length; i++) {
      sb.append(fieldNames[i]);
      sb.append('=');
      sb.append(fieldsAsArray[i]);
      if (i != fieldNames.length - 1) {
        sb.append(", ");
      }
    }
    return sb.append(']').toString();
  }
}
