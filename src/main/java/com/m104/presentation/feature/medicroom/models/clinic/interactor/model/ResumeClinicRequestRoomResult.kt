/*
 * Carries the fields copied into each video-action request form; jsPayload is nullable.
 */
package com.m104.presentation.feature.medicroom.models.clinic.interactor.model

data class ResumeClinicRequestRoomResult(
    val takerPid: String,
    val giverPid: String,
    val userName: String,
    val mediaType: String,
    val jsPayload: String?
)
