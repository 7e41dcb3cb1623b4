/*
 * Filters a cached list of one school's majors by substring and, when nothing matches, falls back
 * to a debounced remote major search, sending the results to the view. fetchSchoolMajors fills
 * majorList and then calls searchMajor with the default keyword. Every call to searchMajor cancels
 * any pending remote search, so only the last keyword typed within 300 ms reaches SearchMajor.
 * setView must be called before any search, because view is lateinit. onDestroy cancels the
 * pending job and the whole scope.
 */
package com.m104.presentation.feature.c_profile.view.edu.major

import com.m104.presentation.domain.function.category.interactor.GetSchoolMajors
import com.m104.presentation.domain.function.category.interactor.model.GetSchoolMajorsResult
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchMajor
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchMajorResult
import com.m104.presentation.manager.UserManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import javax.inject.Inject

class SelectMajorPresenter @Inject constructor(
    private val getSchoolMajors: GetSchoolMajors,
    /**
     * 搜尋系所
     */
    private val getMajorName: SearchMajor,
):
    SelectMajorContract.Presenter {

    companion object {
        /**
         * Milliseconds that a remote search waits after the latest keyword; a new keyword arriving
         * inside this window cancels the wait.
         */
        const val SEARCH_DEBOUNCE_DELAY = 300L
    }

    private lateinit var view: SelectMajorContract.View
    /**
     * Launched jobs resume on the main dispatcher. SupervisorJob stops one failed job from
     * cancelling the scope, so later searches can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The single pending remote search; it is replaced on each local miss and cancelled on every
     * new keyword.
     */
    private var searchKeywordDebounceJob: Job? = null

    private fun getUser() = UserManager.instance.lastUserEvent.user

    /**
     * Cached majors, all stored with an empty keyword; the whole list is replaced on each
     * successful fetch.
     */
    val majorList = mutableListOf<SelectMajorData>()

    override fun setView(view: SelectMajorContract.View) {
        this.view = view
    }

    override fun fetchSchoolMajors(schoolNo: String, defaultKeyword: String) {
        // Example: schoolNo "" with keyword "Law" skips the fetch and searches what is already
        // cached, while schoolNo "" with keyword "" still fetches.
        if (schoolNo.isNotEmpty() || defaultKeyword.isEmpty()) {
            getSchoolMajors.execute(object : ErrorHandleDisposableObserver<GetSchoolMajorsResult>() {
                override fun onNext(result: GetSchoolMajorsResult) {
                    super.onNext(result)

                    // A null payload or null list leaves an empty cache, so the search that
                    // follows always takes the remote path.
                    val dataList = result.payload?.majorList.orEmpty().map { major ->
                        SelectMajorData(
                            keyword = "",
                            major = major
                        )
                    }

                    majorList.clear()
                    majorList.addAll(dataList)

                    // Runs only after the cache is replaced, so the default keyword is matched
                    // against the new majors.
                    searchMajor(defaultKeyword)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // As after an empty payload, a keyword that no cached major matches goes to
                    // the remote search.
                    searchMajor(defaultKeyword)
                }

                override fun onComplete() {
                }
            }, GetSchoolMajors.Params(getUser(), schoolNo))
        } else {
            searchMajor(defaultKeyword)
        }
    }

    override fun searchMajor(keyword: String) {
        // Cancelled first so that a stale remote search cannot render over the result for this
        // keyword.
        searchKeywordDebounceJob?.cancel()
        searchKeywordDebounceJob = null

        // Case-sensitive substring match; an empty keyword matches every cached major.
        val filterList = majorList.filter { majorData ->
            majorData.major.name.contains(keyword)
        }
        if (filterList.isNotEmpty()) {
            view.renderMajorList(filterList.map {
                SelectMajorData(
                    keyword = keyword,
                    major = it.major
                )
            })
            return
        }

        // Reached only when no cached major matches.
        searchKeywordDebounceJob = coroutineScope.launch {
            delay(SEARCH_DEBOUNCE_DELAY)
            val job = coroutineContext[Job]

            // With no user, the search is dropped and the view keeps its current list.
            val user = getUser() ?: return@launch
            getMajorName.execute(object : ErrorHandleDisposableObserver<SearchMajorResult>() {
                override fun onNext(result: SearchMajorResult) {
                    super.onNext(result)
                    // An unsuccessful result leaves the rendered list unchanged.
                    if (result.isSuccessful && searchKeywordDebounceJob === job) {
                        view.renderMajorList(result.payload.map {
                            SelectMajorData(keyword = keyword, major = it)
                        })
                    }
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {

                }
            }, SearchMajor.Params(user, keyword))
        }
    }

    override fun stopSearchKeywordDebounceJob() {
        searchKeywordDebounceJob?.cancel()
        searchKeywordDebounceJob = null
    }

    override fun onDestroy() {
        stopSearchKeywordDebounceJob()
        // Once cancelled, the scope launches no new jobs, so the remote path of searchMajor does
        // nothing afterwards.
        coroutineScope.cancel()
    }
}
