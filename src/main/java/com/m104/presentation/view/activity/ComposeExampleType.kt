/*
 * Lists four kinds of Compose example screens as plain enum constants.
 */
package com.m104.presentation.view.activity

enum class ComposeExampleType {
    ABSENT_INTERVIEW,
    INTERVIEW_SAFETY,
    INTERVIEW_STATUS,
    APPLICATION_PROGRESS
}
