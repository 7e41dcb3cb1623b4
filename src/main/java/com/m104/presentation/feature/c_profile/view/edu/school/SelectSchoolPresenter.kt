/*
 * Runs a debounced school-name search and shows the matches in the view. Each call to searchSchool
 * cancels the pending job and launches a new one on the main dispatcher. That job waits 300 ms,
 * reads the current user and runs the SearchSchool interactor. The observer hands the view either
 * the result's payload or an empty list. setView must be called before any search finishes,
 * because view is lateinit; onDestroy cancels both the pending job and the whole scope.
 */
package com.m104.presentation.feature.c_profile.view.edu.school

import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.autocomplete.SearchSchool
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.User
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SelectSchoolPresenter @Inject constructor(
        private val searchSchool: SearchSchool
) : SelectSchoolContract.Presenter {
    private lateinit var view: SelectSchoolContract.View
    private var searchKeywordDebounceJob: Job? = null
    /**
     * With SupervisorJob, one failed search coroutine does not cancel the scope, so later calls to
     * searchSchool can still launch.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    companion object {
        // The debounce window is in milliseconds: calls spaced less than 300 ms apart only let the
        // last one reach the interactor.
        const val SEARCH_DEBOUNCE_DELAY = 300L
    }

    private fun getUser(): User? {
        return UserManager.getInstance().lastUserEvent.user
    }

    override fun setView(view: SelectSchoolContract.View) {
        this.view = view
    }

    override fun searchSchool(keyword: String) {
        // Cancelling first is what makes the debounce work: typing "a", "ab", "abc" within 300 ms
        // cancels the first two delays, so only "abc" is searched.
        stopSearchKeywordDebounceJob()
        searchKeywordDebounceJob = coroutineScope.launch {
            delay(SEARCH_DEBOUNCE_DELAY)
            val job = coroutineContext[Job]

            // With no current user the coroutine just ends and the view keeps whatever list it
            // last showed.
            val user = getUser() ?: run { return@launch }
            searchSchool.execute(object : ErrorHandleDisposableObserver<SearchSchoolResult>() {
                override fun onError(e: Throwable) {
                    super.onError(e)
                    if (searchKeywordDebounceJob !== job) return
                    view.renderSchoolList(listOf())
                }

                override fun onNext(result: SearchSchoolResult) {
                    super.onNext(result)
                    // A response for a keyword that was replaced or cleared is dropped.
                    if (searchKeywordDebounceJob !== job) return

                    if (result.isSuccessful) {
                        view.renderSchoolList(result.payload)
                    } else {
                        // A failed result clears the list, so stale matches for an older keyword
                        // are not left on screen.
                        view.renderSchoolList(listOf())
                    }
                }

                override fun onComplete() {
                }
            }, SearchSchool.Params(user, keyword))
        }
    }

    override fun stopSearchKeywordDebounceJob() {
        searchKeywordDebounceJob?.cancel()
        searchKeywordDebounceJob = null
    }

    override fun onDestroy() {
        stopSearchKeywordDebounceJob()
        // Once the scope is cancelled, later launches start already cancelled, so searchSchool
        // after onDestroy never reaches the interactor.
        coroutineScope.cancel()
    }
}
