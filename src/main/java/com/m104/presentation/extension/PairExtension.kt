/*
 * Turns a Pair into a Map.Entry, with first as key and second as value.
 */
package com.m104.presentation.extension

fun <K, V> Pair<K, V>.toMapEntry(): Map.Entry<K, V> = KotlinMapEntry(first, second)
