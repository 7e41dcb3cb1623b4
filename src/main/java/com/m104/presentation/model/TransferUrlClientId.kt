/*
 * Maps three constants to the lowercase client-id strings they carry.
 */
package com.m104.presentation.model

enum class TransferUrlClientId(val clientId: String) {
    GUILD("guild"),
    TANJI("tanji"),
    CAREER("career")
}
