/*
 * Pairs two values of independent types into one immutable event.
 */
package com.m104.presentation.feature.notify_user.realtime.model

data class UploadEvent<T, E>(val event1: T, val event2: E)
