package com.m104.presentation.feature.interview.card

/**
 * Represents different UI states for the interview card component.
 */
enum class CardUIState {
  /**
   * Loading state
   */
  LOADING,
  
  /**
   * Content state
   */
  CONTENT,
  
  /**
   * Empty state
   */
  EMPTY
}
