/*
 * Contract between the company job list screen and its presenter. The view forwards user actions
 * such as keyword search, sorting, filter taps, recommended job category changes and save toggles
 * to the Presenter. The Presenter loads and pages the company's jobs and pushes results back
 * through the View's render and open methods. Because the Presenter is also a
 * DefaultLifecycleObserver, it can be registered on a lifecycle and follow its events.
 */
package com.m104.presentation.feature.company_jobs

import android.content.Context
import android.content.Intent

import androidx.lifecycle.DefaultLifecycleObserver

import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.domain.function.org_job.interactor.model.AreaCat
import com.m104.presentation.domain.function.org_job.interactor.model.JobCat
import com.m104.presentation.domain.model.Job
import com.m104.presentation.domain.model.job.JobRole
import com.m104.presentation.feature.company_jobs.model.CompanyJobsFilterOption
import com.m104.presentation.feature.company_jobs.model.CompanyJobsSortType
import com.m104.presentation.feature.company_jobs.recommend_job_cat.CompanyJobsRecommendJobCat
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.presenter.BasePresenter
import com.m104.presentation.view.job.JobListItem

import java.util.HashMap

interface OrgJobListContract {

    /**
     * setView gives the presenter the View it reports to; the other calls load, page, filter, sort
     * or track the company's job list.
     */
    interface Presenter : BasePresenter, DefaultLifecycleObserver {
        fun setView(view: View)

        fun onSendKeyword(keyword: String)
        fun setJobSource(source: String)
        /**
         * Takes the company number, the starting filter option and whether the screen was opened
         * from a push.
         */
        fun loadCompanyJobs(companyNo: String, filterOption: CompanyJobsFilterOption, isFromPush: Boolean)
        fun loadMore()
        fun reload()
        fun clickAd(ad: BaseAdModel)
        fun sortBySortType(sortType: CompanyJobsSortType)
        fun onJobCatFilterOptionClicked()
        fun onAreaFilterOptionClicked()
        fun sideWideSearch()
        fun filterByJobRole(jobRole: JobRole?)
        fun changeRecommendJobCatSelection(jobCat: CompanyJobsRecommendJobCat)
        fun clearAllFilterAndReload()
        /**
         * onComplete is a callback handed in with the save request, separate from the render
         * methods on View.
         */
        fun setJobSaved(job: Job, isSaved: Boolean, onComplete: () -> Unit)
        fun trackClickedCompanyListJob(job: Job)
    }

    interface View {
        /**
         * The return type is nullable, so presenter code has to cope with a view that currently
         * has no context.
         */
        val context: Context
        fun renderTitle(title: String)
        fun renderAreaFilerLabel(selectedArea: List<AreaCat>)
        fun renderJobCatFilerLabel(selectedJobCat: List<JobCat>)
        fun renderJobRolesFilerLabel(selectedJobRole: JobRole?)
        fun updateList()

        fun renderJobList(list: List<JobListItem>)
        fun renderJobCount(count: Long)
        fun renderSortTextView(sortType: CompanyJobsSortType)
        fun renderFullPageErrorView(isShow: Boolean)
        fun renderRecommendJobCats(list: List<CompanyJobsRecommendJobCat>)

        fun openJobDetailPage(jobNo: String, source: String)
        fun openLoginPage()
        fun showSnackBar(message: String)
        fun showLoginSnackBar()
        /**
         * Receives the search filters as string key-value pairs.
         */
        fun openSearchPage(filterMap: HashMap<String, String>)
        // Activity
        fun launchActivityWithResult(intent: Intent, requestCode: Int, resultCallback: OnActivityResultCallback?)
    }
}
