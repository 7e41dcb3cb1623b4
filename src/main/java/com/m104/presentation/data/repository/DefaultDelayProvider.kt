/*
 * Suspends for the given milliseconds through kotlinx.coroutines.delay, without blocking the
 * thread.
 */
package com.m104.presentation.data.repository

class DefaultDelayProvider : DelayProvider {
    override suspend fun delay(timeMillis: Long) {
        kotlinx.coroutines.delay(timeMillis)
    }
}
