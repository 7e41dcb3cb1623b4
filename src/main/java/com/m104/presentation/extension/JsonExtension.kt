/*
 * Decode JSON and turn any failure into a logged error and a null result.
 */
package com.m104.presentation.extension

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber

/**
 * The serializer is looked up in this Json's serializersModule, so contextual serializers
 * registered there apply.
 */
inline fun <reified T> Json.decodeFromStringOrNull(string: String): T? {
  return runCatching { decodeFromString(serializersModule.serializer<T>(), string) }
      .onFailure { Timber.e(it) }
      .getOrNull()
}

fun <T> Json.decodeFromStringOrNull(deserializer: DeserializationStrategy<T>, string: String): T? {
  return runCatching { decodeFromString(deserializer, string) }
      .onFailure { Timber.e(it) }
      .getOrNull()
}
