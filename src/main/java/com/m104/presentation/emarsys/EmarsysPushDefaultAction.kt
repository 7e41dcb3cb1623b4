/*
 * Holds a push's default action; the parser fills missing fields with empty strings.
 */
package com.m104.presentation.emarsys

data class EmarsysPushDefaultAction(
    val name: String,
    val type: String,
    val payload: String,
)
