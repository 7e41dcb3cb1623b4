/*
 * Wraps an API call's outcome as a success payload, a failure payload, or a thrown error.
 */
package com.m104.presentation.feature.notify_user.realtime.model

/**
 * @Description(事件 sealed class)
 */
sealed class ApiEvent<T> {
    class Success<T>(val data: T) : ApiEvent<T>()
    class Failure<T>(val data: T) : ApiEvent<T>()
    class Error<T>(val e: Throwable) : ApiEvent<T>()
}
