/*
 * Describes an error as literal text or a resource id, with an optional action label and callback.
 */
package com.m104.presentation.feature.interview.absent

data class ErrorState(
    val message: String? = null,
    val messageResId: Int? = null,
    val actionText: String? = null,
    val actionTextResId: Int? = null,
    val actionCallback: (() -> Unit)? = null
)
