/*
 * Holds the age gate's remote-config on/off switch and an optional custom message.
 */
package com.m104.presentation.data.agegate.models

data class AgeGateRemoteConfig(
    val enabled: Boolean = false,
    val customMessage: CustomMessage? = null
)
