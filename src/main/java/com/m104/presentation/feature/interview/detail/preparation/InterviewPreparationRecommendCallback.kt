/*
 * Lets the list report which preparation type's link was tapped.
 */
package com.m104.presentation.feature.interview.detail.preparation

interface InterviewPreparationRecommendCallback {
    fun onLinkTextClick(data: InterviewPreparationType)
}
