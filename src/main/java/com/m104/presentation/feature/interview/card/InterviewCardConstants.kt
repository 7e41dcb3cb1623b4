package com.m104.presentation.feature.interview.card

import androidx.compose.ui.unit.dp

/**
 * Constants for interview card configuration and layout.
 */
internal object InterviewCardConstants {
  
  // Animation constants
  object Animation {
    /** Duration for cross-fade animation */
    const val CROSS_FADE_DURATION = 400
    
    /** Delay for cross-fade animation */
    const val CROSS_FADE_DELAY = 50
    
    /** Duration for fade-in animations */
    const val FADE_IN_DURATION = 300
    
    /** Duration for fade-out animations */
    const val FADE_OUT_DURATION = 200
    
    /** Slide offset for content transitions (fraction of content size) */
    const val SLIDE_OFFSET_FRACTION = 3
  }
  
  // Layout dimensions
  object Dimensions {
    /** Height for loading state */
    val LOADING_STATE_HEIGHT = 200.dp
    
    /** Height for empty state */
    val EMPTY_STATE_HEIGHT = 100.dp
    
    /** Card corner radius */
    val CARD_CORNER_RADIUS = 8.dp
    
    /** Vertical padding for preview content */
    val PREVIEW_VERTICAL_PADDING = 16.dp
  }
  
  // Test data constants
  object TestData {
    /** Sample interview ID for testing */
    const val SAMPLE_INTERVIEW_ID = 1
    
    /** Sample company name for testing */
    const val SAMPLE_COMPANY_NAME = "範例企業"
    
    /** Sample contact name for testing */
    const val SAMPLE_CONTACT_NAME = "王小明"
    
    /** Sample contact phone for testing */
    const val SAMPLE_CONTACT_PHONE = "0912345678"
    
    /** Sample interview location for testing */
    const val SAMPLE_ADDRESS = "範例市範例路1號"
    
    /** Sample timestamp for testing (in milliseconds) */
    const val SAMPLE_TIMESTAMP = 1748248800000L
    
    /** Sample calendar URL for testing */
    const val SAMPLE_CALENDAR_URL = "https://www.example.com/calendar/event/1234567890"
  }
}
