/*
 * Abstracts suspending delays so callers can receive any implementation, such as
 * DefaultDelayProvider.
 */
package com.m104.presentation.data.repository

interface DelayProvider {
    suspend fun delay(timeMillis: Long)
}
