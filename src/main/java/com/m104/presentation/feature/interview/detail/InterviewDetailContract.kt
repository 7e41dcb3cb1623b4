/*
 * Two-way contract between the interview detail screen and its presenter. The view is attached
 * with setView, then asked to load an interview by id. Results come back through the View's render
 * and show calls. User actions such as ad clicks, link clicks and job saving go from the view to
 * the presenter.
 */
package com.m104.presentation.feature.interview.detail

import android.content.Context
import androidx.annotation.StringRes
import com.m104.presentation.domain.function.interview.interactor.model.InterviewStatus
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.interview.Interview
import com.m104.presentation.feature.interview.detail.preparation.InterviewPreparationViewItem
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter

interface InterviewDetailContract {
    interface View {
        /**
         * Nullable, so presenter code must handle a view that has no Context at the time of the
         * call.
         */
        val context: Context
        fun renderLoading(isLoading: Boolean)
        fun renderJobCardView(job: Job)
        fun renderInterviewStatusCard(interview: Interview)
        fun renderInterviewPreparationList(
            @StringRes preparationListTitleRes: Int,
            list: List<InterviewPreparationViewItem>
        )
        /**
         * Both the action text and the action default to null, so a plain message needs only one
         * argument.
         */
        fun showSnackBar(message: String, actionText: String? = null, action: (() -> Unit)? = null)
        fun openWebView(url: String)
        fun checkNavigateToInterviewSafety(interview: Interview)
    }

    interface Presenter : BasePresenter {
        fun setView(view : View)
        fun loadInterviewDetail(interviewId: Int)
        fun loadInterviewPreparationData(
            interviewStatus: InterviewStatus,
            job: Job
        )
        /**
         * The coordinates are not returned. They are handed to successCallback as latitude then
         * longitude.
         */
        fun convertLocationToLatLng(location: String , successCallback: (latitude:Double,longitude:Double)->Unit)
        fun clickAd(ad: BaseAdModel)
        fun clickUrlLink(url: String)
        /**
         * onComplete lets the caller react, for example by refreshing the save icon, once the save
         * state has been changed.
         */
        fun setJobSaved(job: Job,isSaved: Boolean, onComplete: () -> Unit)
    }
}
