/*
 * Wraps either a job or a preparation suggestion as a list row. Each row exposes a string id taken
 * from its content.
 */
package com.m104.presentation.feature.interview.detail.preparation

import com.m104.presentation.domain.model.Job

sealed class InterviewPreparationViewItem {
    abstract val id: String

    data class JobItem(val job: Job) : InterviewPreparationViewItem() {
        override val id: String
            get() = job.jobNo
    }

    data class InterviewPreparationItem(val recommend: InterviewPreparationType) :
        InterviewPreparationViewItem() {
        /**
         * Int.hashCode() returns the value itself, so the id is the title resource id as text. Two
         * CompanyReview rows for different companies therefore get the same id.
         */
        override val id: String
            get() = recommend.title.hashCode().toString()
    }
}
