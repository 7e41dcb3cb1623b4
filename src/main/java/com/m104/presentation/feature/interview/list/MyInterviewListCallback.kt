/*
 * Receives the interview ID of a tapped interview row from the item holder.
 */
package com.m104.presentation.feature.interview.list

interface MyInterviewListCallback {
    fun onClickInterviewItem(interviewId: Int)
}
