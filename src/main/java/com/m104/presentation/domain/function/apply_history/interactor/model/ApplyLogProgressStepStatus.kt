/*
 * Three states a progress step can be in: completed, in progress, or pending.
 */
package com.m104.presentation.domain.function.apply_history.interactor.model

enum class ApplyLogProgressStepStatus {
    COMPLETED,
    IN_PROGRESS,
    PENDING
}
