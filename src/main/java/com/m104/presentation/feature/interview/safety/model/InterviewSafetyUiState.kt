/*
 * Immutable screen state; the defaults describe an idle screen with no error, no dialog and no
 * contact.
 */
package com.m104.presentation.feature.interview.safety.model

data class InterviewSafetyUiState(
  val isLoading: Boolean = false,
  val errorMessage: String? = null,
  val showContactDialog: Boolean = false,
  val contactInfo: InterviewSafetyModel.ContactInfo? = null
)
