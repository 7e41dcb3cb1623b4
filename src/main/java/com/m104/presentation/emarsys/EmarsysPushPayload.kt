/*
 * Flattens a push payload into non-null fields: the parser defaults missing strings to empty,
 * while both resource IDs must be present integers.
 */
package com.m104.presentation.emarsys

data class EmarsysPushPayload(
    val body: String,
    val campaignId: String,
    val channelId: String,
    val channelId2: String,
    val collapseId: String,
    val colorResourceId: Int,
    val defaultAction: EmarsysPushDefaultAction,
    val messageId: String,
    val operation: String,
    val sid: String,
    val smallIconResourceId: Int,
    val title: String,
    val ttl: String,
    val u: String,
)
