/*
 * Defines how a recommended-job list screen's presenter and view talk to each other. The view
 * hands itself over through setView. The presenter then pages jobs, changes saved and
 * not-interested state, and handles ad clicks and impressions. It pushes loading state, full-page
 * error visibility, list items and snackbars back to the view.
 */
package com.m104.presentation.feature.recommend.job

import android.app.Activity
import com.m104.presentation.domain.model.Job
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.view.job.JobListItem

interface RecommendJobListContract {
    interface Presenter {
        fun setView(view: View)

        fun setRecommendListType(type: RecommendJobListType)

        fun fetchRecommendJobFirstPage()

        fun reloadPage()

        fun loadMore()

        fun setJobSaved(job: Job, isSaved: Boolean, onComplete: () -> Unit)

        fun markJobNotInterested(job: Job)

        fun clickAd(ad: BaseAdModel)

        fun logAdImpression(ad: BaseAdModel)

        fun resetAdImpression()

        fun cleanup()
    }

    interface View {
        fun activity(): Activity

        fun renderIsLoading(isLoading: Boolean)

        fun isFullPageErrorViewVisible(isVisible: Boolean)

        fun renderRecommendJobList(itemList: List<JobListItem>)

        fun showSnackBar(messageResId: Int)

        fun showSnackBar(message: String)

        fun showLoginSnackBar()

        /**
         * The view gets two callbacks for the not-interested snackbar: one that reverts the change
         * and one that records the undo.
         */
        fun showNotInterestedSnackBar(onAction: () -> Unit, onDismiss: () -> Unit)
    }
}
