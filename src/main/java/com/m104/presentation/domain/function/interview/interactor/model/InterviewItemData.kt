/*
 * An immutable row for one interview, with its status already parsed into InterviewStatus.
 */
package com.m104.presentation.domain.function.interview.interactor.model

data class InterviewItemData(
    val interviewId: Int,
    val companyName: String,
    val timeStamp: Long,
    val address: String,
    val status: InterviewStatus
)
