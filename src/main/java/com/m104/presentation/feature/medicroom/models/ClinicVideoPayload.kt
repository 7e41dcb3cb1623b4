/*
 * Carries the values one video session needs: access token, channel, target id, name and role,
 * call type, and the video and reload flags. Every property is read-only and is copied once from
 * the constructor. Because callType and targetRole are plain Strings, nothing restricts them to
 * CallType or TargetRole values.
 */
package com.m104.presentation.feature.medicroom.models

/**
 * 這個類別會接到很多參數來給作整個 video 的流程
 */
class ClinicVideoPayload(
    accessToken: String,
    channelName: String,
    targetPid: String,
    targetName: String,
    hasVideo: Boolean,
    targetRole: String,
    callType: String,
    reload: Boolean
) {
    val accessToken: String = accessToken
    val channelName: String = channelName
    val targetPid: String = targetPid
    val targetName: String = targetName
    val hasVideo: Boolean = hasVideo
    val targetRole: String = targetRole
    val callType: String = callType
    val reload: Boolean = reload
}
