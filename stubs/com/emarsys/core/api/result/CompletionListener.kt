/*
 * Stand-in for the Emarsys SDK's CompletionListener (not served): told when a call finished, with
 * the error or null.
 */
package com.emarsys.core.api.result

fun interface CompletionListener {
    fun onCompleted(errorCause: Throwable?)
}
