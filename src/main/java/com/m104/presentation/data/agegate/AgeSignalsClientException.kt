package com.m104.presentation.data.agegate

/**
 * Exception thrown when Age Signals API fails after all retries.
 */
class AgeSignalsClientException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
