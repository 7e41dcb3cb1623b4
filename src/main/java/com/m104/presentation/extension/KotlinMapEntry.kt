/*
 * A Serializable Map.Entry whose key and value read the stored k and v.
 */
package com.m104.presentation.extension

import java.io.Serializable

data class KotlinMapEntry<K, V>(
    val k: K,
    val v: V
) : Map.Entry<K, V>, Serializable {
  override val key: K get() = k
  override val value: V get() = v
}
