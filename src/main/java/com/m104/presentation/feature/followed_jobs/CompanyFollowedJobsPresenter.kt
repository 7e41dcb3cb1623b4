/*
 * Loads one company's followed jobs page by page for a logged-in user, keeps the accumulated list,
 * and pushes it to the view along with a separate total count. The loading entry points first
 * check login and send the user to the login page instead of fetching. Follow and unfollow results
 * are applied to the held list by job number and the whole list is re-rendered, so the presenter's
 * list is the copy the screen shows. init must run before any other call because view is lateinit.
 */
package com.m104.presentation.feature.followed_jobs

import com.m104.presentation.domain.function.follow.interactor.FollowJob
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobs
import com.m104.presentation.domain.function.follow.interactor.GetCompanyFollowJobsCount
import com.m104.presentation.domain.function.follow.interactor.UnFollowJob
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsCountResult
import com.m104.presentation.domain.function.follow.interactor.model.GetCompanyFollowJobsResult
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import javax.inject.Inject

class CompanyFollowedJobsPresenter @Inject constructor(
    private val getCompanyFollowJobs: GetCompanyFollowJobs,
    private val getCompanyFollowJobsCount: GetCompanyFollowJobsCount,
    private val followJob: FollowJob,
    private val unFollowJob: UnFollowJob
) : CompanyFollowedJobsContract.Presenter {
    /**
     * Read from UserManager on every access, so each request uses the user current at that moment.
     */
    private val user: User
        get() = UserManager.getInstance().lastUserEvent.user
    private val isLogin: Boolean
        get() = UserManager.getInstance().isLogin

    private lateinit var view: CompanyFollowedJobsContract.View

    private var companyNo: String = ""
    /**
     * The next page to request, starting at 1; it advances only after a successful page arrives.
     */
    private var pageCount = 1
    /**
     * Every job received since the last reset, in page order; follow updates replace it with
     * modified copies.
     */
    private var currentFollowJobsList: List<Job> = emptyList()

    override fun init(view: CompanyFollowedJobsContract.View, companyNo: String) {
        this.view = view
        this.companyNo = companyNo
    }

    override fun loadCompanyFollowJobs() {
        if (!isLogin) {
            view.openLoginPage()
            return
        }

        // pageCount is not reset here, so this continues from whatever page the presenter has
        // reached.
        fetchCompanyFollowJobs()
        fetchCompanyFollowJobsCount()
    }

    override fun reloadPage() {
        if (!isLogin) {
            view.openLoginPage()
            return
        }

        // Reset before fetching so the first response replaces the list instead of appending to
        // it.
        pageCount = 1
        currentFollowJobsList = emptyList()

        fetchCompanyFollowJobs()
        fetchCompanyFollowJobsCount()
    }

    override fun loadMore() {
        if (!isLogin) {
            view.openLoginPage()
            return
        }

        // Only the list is fetched; the total count stays as last rendered.
        fetchCompanyFollowJobs()
    }

    override fun updateFollowStatus(jobNo: String, companyNo: String, isFollowed: Boolean) {
        // isFollowed is the state the user wants, so true follows and false unfollows.
        when (isFollowed) {
            true -> followJob(jobNo, companyNo)
            false -> unFollowJob(jobNo, companyNo)
        }
    }

    override fun disposeObserver() {
        getCompanyFollowJobs.dispose()
        getCompanyFollowJobsCount.dispose()
        followJob.dispose()
        unFollowJob.dispose()
    }

    private fun fetchCompanyFollowJobs() {
        val params = GetCompanyFollowJobs.Params(user, companyNo, page = pageCount)

        getCompanyFollowJobs.execute(object : ErrorHandleDisposableObserver<GetCompanyFollowJobsResult>() {
            override fun onNext(result: GetCompanyFollowJobsResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    view.showFullPageErrorView(false)
                    // A success with no payload appends nothing but still advances the page.
                    val followedJobList = result.payload?.jobs?.content.orEmpty()
                    val currentJobList = currentFollowJobsList + followedJobList
                    // After pages 1 and 2 succeed, pageCount is 3. A failed call leaves it
                    // unchanged, so the same page is requested again.
                    pageCount++

                    currentFollowJobsList = currentJobList

                    view.renderCompanyFollowJobs(currentJobList)
                } else {
                    view.showFullPageErrorView(true)
                }
            }

            override fun onError(e: Throwable) {
                view.showFullPageErrorView(true)
            }

            override fun onComplete() {}
        }, params)
    }

    private fun fetchCompanyFollowJobsCount() {
        val observer = object : ErrorHandleDisposableObserver<GetCompanyFollowJobsCountResult>() {
            override fun onNext(result: GetCompanyFollowJobsCountResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // A missing payload renders 0; failures and errors leave the previously
                    // rendered count in place.
                    val count = result.payload?.followJobsCount ?: 0
                    view.renderCompanyFollowedJobsCount(count)
                }
            }

            override fun onError(e: Throwable) {}

            override fun onComplete() {}
        }

        getCompanyFollowJobsCount.execute(observer, GetCompanyFollowJobsCount.Param(user, companyNo))
    }

    private fun followJob(jobNo: String, companyNo: String) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // Only jobs whose jobNo matches are copied with isFollowed true. A job not in
                    // the held list changes nothing, but the list is still re-rendered.
                    val jobs = currentFollowJobsList.map { targetJob ->
                        if (targetJob.jobNo == jobNo) {
                            targetJob.copy(isFollowed = true)
                        } else {
                            targetJob
                        }
                    }

                    view.renderCompanyFollowJobs(jobs)
                    currentFollowJobsList = jobs
                } else {
                    // A null error message shows an empty snackbar text.
                    view.showSnackBar(result.error.errMessage ?: "")
                }
            }

            override fun onError(e: Throwable) {
                view.showSnackBar(e.message ?: "")
            }

            override fun onComplete() {}
        }

        followJob.execute(observer, FollowJob.Param(user, companyNo, jobNo))
    }

    private fun unFollowJob(jobNo: String, companyNo: String) {
        val observer = object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                if (result.isSuccessful) {
                    // Unfollowed jobs stay in the list with isFollowed false rather than being
                    // removed, so the row can be followed again.
                    val jobs = currentFollowJobsList.map { targetJob ->
                        if (targetJob.jobNo == jobNo) {
                            targetJob.copy(isFollowed = false)
                        } else {
                            targetJob
                        }
                    }

                    view.renderCompanyFollowJobs(jobs)
                    currentFollowJobsList = jobs
                } else {
                    view.showSnackBar(result.error.errMessage ?: "")
                }
            }

            override fun onError(e: Throwable) {
                view.showSnackBar(e.message ?: "")
            }

            override fun onComplete() {}
        }

        unFollowJob.execute(observer, UnFollowJob.Param(user, companyNo, jobNo))
    }
}
