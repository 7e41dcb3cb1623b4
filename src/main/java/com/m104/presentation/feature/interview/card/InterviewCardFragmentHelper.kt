/*
 * Publishes an Interview to another fragment through the Fragment Result API under a fixed request
 * key and bundle key, and builds sample Interview values, one for each status. The receiver must
 * register a result listener for INTERVIEW_CARD_DATA_REQUEST_KEY and read the parcelable stored at
 * INTERVIEW_CARD_DATA_BUNDLE_KEY. The sample builders start from Interview.empty() and override
 * only the display fields.
 */
package com.m104.presentation.feature.interview.card

import android.os.Bundle
import android.os.Parcelable

import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult

import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.interview.Interview

import timber.log.Timber

/**
 * Helper utilities for interview card fragment implementation.
 * 
 * Provides methods for passing interview card data between fragments
 * through the Fragment Result API and for building sample data.
 */
object InterviewCardFragmentHelper {
  
  /**
   * Prefixed to every log line so that messages from this helper can be filtered.
   */
  private const val TAG = "InterviewCardFragmentHelper"
  
  /**
   * Keys for fragment result communication
   */
  const val INTERVIEW_CARD_DATA_REQUEST_KEY = "interview_card_data_request"
  /**
   * Sender and receiver must use these exact strings; with a mismatch the listener never fires or
   * finds no parcelable in the bundle.
   */
  const val INTERVIEW_CARD_DATA_BUNDLE_KEY = "interview_card_data_bundle"
  
  /**
   * Sends interview card data via fragment result.
   * 
   * Usage:
   * ```kotlin
   * InterviewCardFragmentHelper.sendInterviewCardData(this, interviewData)
   * ```
   * 
   * @param fragment The current fragment
   * @param interviewData The interview data to display
   */
  fun sendInterviewCardData(fragment: Fragment, interviewData: Interview) {
    // Any exception while building or sending the bundle is logged and swallowed, so the caller
    // gets no signal and no result is delivered.
    try {
      val bundle = Bundle().apply {
        // The unchecked cast throws ClassCastException when the Interview instance does not
        // implement Parcelable, and that exception lands in the catch below.
        putParcelable(INTERVIEW_CARD_DATA_BUNDLE_KEY, interviewData as Parcelable)
      }
      
      // The androidx extension posts the bundle to the fragment's parent FragmentManager, where a
      // listener registered under the same request key receives it.
      fragment.setFragmentResult(INTERVIEW_CARD_DATA_REQUEST_KEY, bundle)
      
      Timber.d("$TAG: Sent interview card data - ID: ${interviewData.interviewId}, Status: ${interviewData.status}")
      
    } catch (e: Exception) {
      Timber.e(e, "$TAG: Error sending interview card data")
    }
  }
  
  /**
   * Creates sample interview card data for testing and development.
   * 
   * @param interviewId Custom interview ID for the sample
   * @param status Interview status to simulate
   * @param interviewTime Custom timestamp (in milliseconds)
   * @param interviewLocation Custom location name
   * @return Sample interview data configured for the specified status
   */
  fun createSampleInterviewCardData(
    interviewId: Int = 1,
    status: InterviewStatus = InterviewStatus.COMING,
    interviewTime: Long = 1697625600000L,
    interviewLocation: String = "台北市信義區信義路五段7號",
  ): Interview {
    // Copying from Interview.empty() keeps every field not listed here at its empty default, so
    // only these fields vary between samples.
    return Interview.empty().copy(
      interviewId = interviewId,
      companyName = "測試公司股份有限公司",
      contactName = "張三",
      contactPhone = "0912345678",
      timeStamp = interviewTime,
      address = interviewLocation,
      status = status,
      calendarUrl = "https://www.example.com/calendar/event/$interviewId"
    )
  }
  
  /**
   * Creates sample data for the interview statuses, one interview per status.
   * 
   * @return List of sample interviews, one for each status
   */
  fun createAllStatusSampleData(): List<Interview> {
    // Ids 1 to 6 are distinct, so each sample gets its own calendar URL; for example, id 3 yields
    // the URL ending in /event/3.
    return listOf(
      createSampleInterviewCardData(
        interviewId = 1,
        status = InterviewStatus.COMING,
        interviewTime = 1697625600000L,
        interviewLocation = "台北市信義區信義路五段7號"
      ),
      createSampleInterviewCardData(
        interviewId = 2,
        status = InterviewStatus.COMING_TODAY,
        interviewTime = 1692684400000L,
        interviewLocation = "新北市板橋區文化路一段188號"
      ),
      createSampleInterviewCardData(
        interviewId = 3,
        status = InterviewStatus.AWAITING_RESPONSE,
        interviewTime = 1692657600000L,
        interviewLocation = "桃園市中壢區中大路300號"
      ),
      createSampleInterviewCardData(
        interviewId = 4,
        status = InterviewStatus.ATTENDED,
        interviewTime = 1692582400000L,
        interviewLocation = "台中市西屯區台灣大道三段99號"
      ),
      createSampleInterviewCardData(
        interviewId = 5,
        status = InterviewStatus.UN_ATTENDED,
        interviewTime = 1692507200000L,
        interviewLocation = "高雄市前鎮區中華五路789號"
      ),
      createSampleInterviewCardData(
        interviewId = 6,
        status = InterviewStatus.CANCELED,
        interviewTime = 1692431200000L,
        interviewLocation = "台南市東區大學路1號"
      )
    )
  }
}
