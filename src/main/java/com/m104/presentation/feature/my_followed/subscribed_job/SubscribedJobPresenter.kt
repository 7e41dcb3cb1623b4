/*
 * Presents a signed-in user's subscribed job list, with location and job-title filters and
 * save/unsave toggles on each job. Filters live in the shared SearchState: picker results are
 * written back into it, and each load reads them from it before building the paged use-case
 * params. Results are paged into queryResult, mapped to adapter items, cached in renderData, and
 * re-rendered only on a forced load. Save changes made elsewhere arrive through MySavedDataSource
 * and patch the cached items in place. The view is attached with setView and viewReady, detached
 * by viewDestroy, and all subscriptions and use cases are released by cleanup.
 */
package com.m104.presentation.feature.my_followed.subscribed_job

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.filter.interactor.GetSearchFilterOptionsByKey
import com.m104.presentation.domain.function.job.interactor.model.GetJobListResult
import com.m104.presentation.domain.function.my_saved.interactor.GetSubscribedJobList
import com.m104.presentation.domain.function.my_saved.interactor.SaveJobUseCase
import com.m104.presentation.domain.function.my_saved.interactor.UnsaveJobUseCase
import com.m104.presentation.domain.function.user.interactor.GetFirebaseJobInfoAction
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.ext.ResponseCallback
import com.m104.presentation.feature.detail.history.JobInfoEntity
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.login.LoginActivity
import com.m104.presentation.feature.my_followed.datasource.MySavedDataSource
import com.m104.presentation.feature.my_followed.subscribed_job.config.SubscribedJobFilterItem
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.PickerActivity
import com.m104.presentation.feature.search.SearchState
import com.m104.presentation.feature.search.mapper.SearchResultJobModelMapper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.JobSavedModel
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.SaveJobHelper
import com.m104.presentation.view.adapter.item.AbstractJobModelItem
import com.m104.presentation.view.adapter.item.JobSearchResultModelItem

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import javax.inject.Inject

import timber.log.Timber

class SubscribedJobPresenter @Inject constructor(
	  private val getSubscribedJobListUseCase: GetSubscribedJobList
	, private val searchResultJobModelMapper: SearchResultJobModelMapper
	, private val categoryUseCase: GetSearchFilterOptionsByKey
	, private val saveJobUseCase: SaveJobUseCase
	, private val unSaveJobUseCase: UnsaveJobUseCase
	, private val searchState: SearchState
	, private val getFirebaseJobInfoAction: GetFirebaseJobInfoAction
	, private val firebaseAnalytics: FirebaseAnalytics
) : SubscribedJobContract.Presenter {

	companion object {
		/**
		 * Sent with the picker launch and checked again in its result callback, so only this
		 * presenter's picker result updates the filters.
		 */
		private const val REQUEST_CODE = 1235
		/**
		 * Scroll deltas within plus or minus 10 leave the filter header as it is, so small jitters
		 * don't toggle it.
		 */
		private const val DY_VERTICAL_SCROLL = 10
	}

	/**
	 * Cleared by viewDestroy; every entry point and async callback checks it before touching the
	 * view.
	 */
	private var mView: SubscribedJobContract.View? = null
	private var disposable: Disposable? = null
	/**
	 * Accumulated pages: a page 1 result replaces it, and later pages are merged into it.
	 */
	private var queryResult: PaginationResult<Job>? = null
	/**
	 * Params of the latest request; loadMore derives the next page from it, so loadMore does
	 * nothing before load or loadOption has run once.
	 */
	private var loadParams: GetSubscribedJobList.Params? = null
	private var hasMorePage: Boolean = false

	/**
	 * Last rendered items, reused by load(false) and patched in place by updateMySavedJobData.
	 */
	private var renderData: List<IFlexible<*>> = listOf()

	/**
	 * Comma-joined filter values read from SearchState; if either is non-empty, the empty view is
	 * shown in its filtered form.
	 */
	private var filterArea = ""
	private var filterCat = ""

	/**
	 * Set when an outside save change patched renderData, and cleared once checkMySavedJobData has
	 * asked the view to refresh.
	 */
	private var isMySaveChange = false
	private var mySavedJobDisposable: Disposable? = null

	/**
	 * Holds the save tasks started by SaveJobHelper.addSavedJob until cleanup clears it.
	 */
	private val taskCompositeDisposable = CompositeDisposable()

	/**
	 * Read afresh from UserManager on every access, so a logout between calls makes load and
	 * loadOption show the login prompt.
	 */
	private val user: User?
		get() = UserManager.getInstance().lastUserEvent.user

	private val isFilter: Boolean
		get() = filterArea.isNotEmpty() || filterCat.isNotEmpty()

	override fun setView(view: SubscribedJobContract.View) {
		this.mView = view
	}

	override fun load() {
		load(false)
	}

	/**
	 * Checks run in order: no view means nothing happens, no user means the login prompt, and a
	 * non-forced call with cached items re-renders them without a request.
	 */
	override fun load(force: Boolean) {
		if (mView == null) return
		if (user == null) {
			renderLoginView()
			return
		}
		if (!force && renderData.isNotEmpty()) {
			mView!!.renderList(renderData, hasMorePage)
			return
		}
		// Filters are re-read on every real load, so changes made through the picker take effect
		// on the next load.
		filterArea = searchState.getQueryParam()[FilterType.Type.Location.key] ?: ""
		filterCat = searchState.getQueryParam()[FilterType.Type.JobTitle.key] ?: ""
		val params = GetSubscribedJobList.Params.forUser(user)
		params.setFilterArea(filterArea)
		params.setFilterCategory(filterCat)
		loadParams = params
		loadImpl(loadParams!!, false)
	}

	/**
	 * Always builds fresh params and requests again, ignoring the renderData cache, and shows no
	 * loading indicator.
	 */
	override fun loadOption() {
		if (mView == null) return
		if (user == null) {
			renderLoginView()
			return
		}
		filterArea = searchState.getQueryParam()[FilterType.Type.Location.key] ?: ""
		filterCat = searchState.getQueryParam()[FilterType.Type.JobTitle.key] ?: ""

		val params = GetSubscribedJobList.Params.forUser(user)
		params.setFilterArea(filterArea)
		params.setFilterCategory(filterCat)
		loadParams = params

		loadImpl(loadParams!!, true)
	}

	/**
	 * Carries the current filters into the next-page params; loadImpl is called with false here,
	 * so the loading indicator is rendered.
	 */
	override fun loadMore() {
		if (loadParams != null) {
			val params = GetSubscribedJobList.Params.forNextPage(loadParams!!)
			params.setFilterArea(filterArea)
			params.setFilterCategory(filterCat)
			loadParams = params

			loadImpl(loadParams!!, false)
		}
	}

	override fun onVerticalScroll(dy: Int) {
		mView?.apply {
			if (dy > DY_VERTICAL_SCROLL) {
				setFilterHeaderVisibility(false)
			} else if (dy < -DY_VERTICAL_SCROLL) {
				setFilterHeaderVisibility(true)
			}
		}
	}

	/**
	 * Logs the click, opens the matching picker, and on RESULT_OK writes the chosen values for
	 * that filter's key into a copy of the full search params.
	 */
	override fun onFilterOptionClicked(filterItem: SubscribedJobFilterItem) {
		mView?.apply {
			val analyticsValue = when(filterItem) {
				SubscribedJobFilterItem.LOCATION -> FADef.Value.NewJobNotifyLocation
				SubscribedJobFilterItem.JOB_TITLE -> FADef.Value.NewJobNotifyCategory
			}
			FAHelper.logClick(firebaseAnalytics, FADef.Event.UserProfile, analyticsValue, FADef.Prefix.JobNotify)
			getFilterIntent(filterItem)?.let { intent ->
				launchActivityWithResult(intent, REQUEST_CODE) { requestCode, resultCode, data ->
					if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE) {
						val filterOp = data?.getSerializableExtra("result_selected")
							as? HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>>
						val key = filterItem.filterKey.key
						val result = HashMap(searchState.getFullSearchParams())
						// A missing extra, a failed cast or no entry for the key stores an empty
						// list, which clears that filter.
						result[key] = filterOp?.get(key) ?: mutableListOf()
						updateSearchState(result)
					}
				}
			}
		}
	}

	override fun onItemClicked(position: Int, itemViewModel: IFlexible<*>) {
		mView?.apply {
			if (itemViewModel is JobSearchResultModelItem) {
				openJobDetailPage(itemViewModel.model.jobNo, itemViewModel.model.source)
			}
		}
	}

	/**
	 * The view is asked to update only after updateMySavedJobData has changed a cached job, and
	 * then the flag is reset.
	 */
	override fun checkMySavedJobData() {
		mView?.apply {
			if(isMySaveChange) {
				updateList()
				isMySaveChange = false
			}
		}
	}

	/**
	 * Returns true whenever a view is attached, even when the user isn't logged in. The callback
	 * gets false if not logged in or if there is no view; otherwise it gets the helper's success
	 * flag. The job's current saved state decides between removing and adding.
	 */
	private fun handleFavoriteIconClick(job: Job, callback: (Boolean) -> Unit) : Boolean {
		mView?.apply {
			FAHelper.logEvent(firebaseAnalytics, FADef.Event.SaveJob.toString(), FADef.Param.AppName.toString(), FADef.Value.AppValue.toString())

			if (UserManager.getInstance().lastUserEvent.isLogin) {

				if (job.saved) {

					FAHelper.logClick(firebaseAnalytics, FADef.Event.M104.toString(), "V2[新工作通知]取消儲存工作")

					SaveJobHelper.removeSavedJob(
						  context()
						, unSaveJobUseCase
						, job.jobNo
						, job.source
						, this@SubscribedJobPresenter.toString()
						) {
						// The remove callback reports true only when a result came back, after
						// passing its success flag on and showing any popup action it carries.
						it.result?.let { _ ->
							it.result?.let { callback(it.isSuccessful) }

							it.action?.let { action -> mView?.renderPopupAction(action) }

							return@removeSavedJob true
						}

						return@removeSavedJob false
					}

				} else {
					FAHelper.logClick(firebaseAnalytics, FADef.Event.M104.toString(), "V2[新工作通知]儲存工作")

					SaveJobHelper.addSavedJob(
						  this
						, taskCompositeDisposable
						, saveJobUseCase
						, categoryUseCase
						, getFirebaseJobInfoAction
						, JobInfoEntity.generate(job)
						, this@SubscribedJobPresenter.toString()
					) {

						// A missing result is reported as failure.
						callback(it.result?.isSuccessful ?: false)

						return@addSavedJob true
					}
				}

			} else {
				callback(false)
			}

			return true
		}

		callback(false)
		return false
	}

	/**
	 * Must follow setView, since a null view throws. Search-state updates refresh the filter
	 * labels, and saved-job changes patch the cached list on an IO thread.
	 */
	override fun viewReady() {
		if (mView == null) {
			throw IllegalStateException(String.format("%s > call viewReady() but view is null", "SubscribedJobPresenter"))
		}

		searchState.observable.subscribe(object : Observer<SearchState> {
			override fun onComplete() {}
			override fun onSubscribe(d: Disposable) {
				disposable = d
			}
			override fun onNext(searchState: SearchState) {
				Timber.i("SearchState updated! state: %s", searchState)
				updateFilteringOptionLabel(searchState)
			}
			override fun onError(e: Throwable) {}
		})

		// Changes tagged with this presenter's own task name are skipped
		mySavedJobDisposable = MySavedDataSource.getJobDataObservable()
			.subscribeOn(Schedulers.io())
			.subscribe {
				if (mView != null && toString() != it.taskName) {
					// Only sets the job's saved flag and isMySaveChange; the list is redrawn
					// later, in checkMySavedJobData.
					updateMySavedJobData(renderData, it.model as JobSavedModel)
				}
			}
	}

	/**
	 * Disposes only the search-state subscription; the saved-job subscription and the use cases
	 * stay alive until cleanup.
	 */
	override fun viewDestroy() {
		if (disposable != null && !disposable!!.isDisposed) {
			disposable!!.dispose()
		}
		mView = null
	}

	override fun cleanup() {
		mySavedJobDisposable?.dispose()
		getSubscribedJobListUseCase.dispose()
		categoryUseCase.dispose()
		saveJobUseCase.dispose()
		unSaveJobUseCase.dispose()
		taskCompositeDisposable.clear()
		getFirebaseJobInfoAction.dispose()
	}

	/**
	 * The loading indicator is rendered only when isLoadingNextPage is false, with true passed to
	 * it only while no page has been loaded yet.
	 */
	private fun loadImpl(params: GetSubscribedJobList.Params, isLoadingNextPage: Boolean = true) {
		mView?.apply {
			if (!isLoadingNextPage) {
				renderLoading(queryResult == null)
			}
			Timber.i("Param - page: %d, user: %s", params.getPage(), params.getUser())
			getSubscribedJobListUseCase.execute(object : ErrorHandleDisposableObserver<GetJobListResult>() {
				override fun onNext(result: GetJobListResult) {
					super.onNext(result)
					mView?.apply {
						renderContent()
						if (result.isSuccessful) {
							// A page 1 result starts a new result set, so a reload after a filter
							// change replaces the old jobs instead of appending to them.
							if (result.payload.page == 1L) {
								queryResult = result.payload
							} else {
								queryResult?.merge(result.payload)
							}

							Timber.i("Result - record: %d, page: %d, pageCount: %d", result.payload.recordCount
								, result.payload.page, result.payload.pageCount)

							hasMorePage = queryResult?.hasMorePage() ?: false

							val jobList = queryResult?.content
							// A null or empty merged list shows the empty view through the
							// presenter's own wrapper, which also logs the screen name.
							if (jobList != null && jobList.isNotEmpty()) {
								renderListToView(transform(jobList), hasMorePage)
							} else {
								renderData = listOf()
								this@SubscribedJobPresenter.renderEmptyView(isFilter)
							}
						} else {
							ViewHelper.bindFailedPopupView(result.error, mView, null)
						}
					}
				}

				override fun onError(e: Throwable) {
					mView?.apply {
						// Both error-view actions retry with a forced load, which bypasses the
						// renderData cache.
						ViewHelper.bindErrorView(e, this, { load(true) }, { load(true) })
					}

				}

				override fun onComplete() {}
			}, loadParams)
		}
	}

	/**
	 * Marks only the first item whose job number matches, changing that Job object in place so the
	 * cached items show the new state.
	 */
	private fun updateMySavedJobData(jobFlexibleList: List<IFlexible<*>>?, newJobModel: JobSavedModel) {
		jobFlexibleList?.apply {
			for (item in jobFlexibleList) {
				if (item is AbstractJobModelItem<*>) {
					val targetJob = (item as AbstractJobModelItem<*>).getModel() as Job
					if (targetJob.jobNo == newJobModel.jobNo) {
						targetJob.saved = newJobModel.isSaved
						isMySaveChange = true
						break
					}
				}
			}
		}
	}

	/**
	 * Caching happens here for a successful non-empty result; an empty result clears renderData.
	 */
	private fun renderListToView(list: List<IFlexible<*>>, hasMorePage: Boolean) {
		renderData = list
		mView?.apply {
			renderList(list, hasMorePage)
		}
	}

	private fun renderLoginView() {
		mView?.apply {
			val msg = context().getString(R.string.text_prompt_login)
			val action = context().getString(R.string.btn_to_login)
			// Opening the login screen catches and prints any exception instead of passing it on.
			renderFailureView(msg, action) {
				try {
					val intent = Intent(this.context(), LoginActivity::class.java)
					this.context().startActivity(intent)
				} catch (e: Exception) {
					e.printStackTrace()
				}
			}
		}
	}

	private fun renderEmptyView(isFilter: Boolean) {
		mView?.apply {
			FAHelper.screenName(firebaseAnalytics, activity(), FADef.ScreenName.SubscribeJobEmpty)
			// Inside apply, the view's own renderEmptyView is found before this method, so this
			// call goes to the view and does not recurse.
			renderEmptyView(isFilter)
		}
	}

	/**
	 * Each job's favorite-icon click is routed to handleFavoriteIconClick, with the adapter's
	 * ResponseCallback turned into a function.
	 */
	private fun transform(list: List<Job>): List<IFlexible<*>> {
		val searchResultJobModelMapper = searchResultJobModelMapper
			.transformToItem(list, mView?.getJobItemHeader(), setOf(), null, null) { job, response ->
				handleFavoriteIconClick(job, response.toFunCallback())
			}

		return searchResultJobModelMapper
	}

	private fun ResponseCallback<Boolean>.toFunCallback(): (Boolean) -> Unit {
		return { result : Boolean ->
			this.respond(result)
		}
	}

	/**
	 * Counts are taken from the comma-split label strings, with trailing empty parts dropped: the
	 * labels "A,B," give "(2)". A value of "0" or no labels leaves the suffix blank. Slot 0 is
	 * location and slot 1 is job title.
	 */
	private fun updateFilteringOptionLabel(state: SearchState) {
		val queryParam = state.getQueryParam()
		state.getQueryParamLabel()?.let { queryParamLabel ->
			val areaSize = queryParam[FilterType.Type.Location.key] ?: ""
			val areaLabels = queryParamLabel[FilterType.Type.Location.key]?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()

			mView?.renderOption(0, R.string.filter_option_location
				, if (areaSize == "0" || areaLabels.isEmpty()) "" else String.format(Locale.TAIWAN, "(%d)", areaLabels.size))

			val jobTitleSize = queryParam[FilterType.Type.JobTitle.key] ?: ""
			val catLabels = queryParamLabel[FilterType.Type.JobTitle.key]?.split(",")?.dropLastWhile { it.isEmpty() }?.toTypedArray() ?: arrayOf()

			mView?.renderOption(1, R.string.filter_option_job_title
				, if (TextUtils.equals(jobTitleSize, "0") || catLabels.isEmpty()) "" else String.format(Locale.TAIWAN, "(%d)", catLabels.size))
		}
	}

	/**
	 * Splits each picked entry list into keys and display values: entries (a, "A") and (b, "B")
	 * under key k give queryParam k="a,b" and label k="A,B".
	 */
	private fun updateSearchState(result: HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>>?) {
		val queryParam = result?.map {
			it.key to it.value.joinToString(",", transform = {
				it.key
			})
		}?.toMap(mutableMapOf()) ?: mapOf()

		val queryParamLabel = result?.map {
			it.key to it.value.joinToString(",", transform = {
				it.value
			})
		}?.toMap(mutableMapOf()) ?: mapOf()

		// The same values are stored twice, first through the put and add calls with their boolean
		// arguments and then through the chained setters.
		searchState.putQueryParam(queryParam, false)
		searchState.putQueryParamLabel(queryParamLabel, false)
		searchState.addFullSearchParams(result
			?: mapOf(), true)

		searchState.setQueryParam(queryParam)
			.setQueryParamLabel(queryParamLabel)
			.addFullSearchParams(result ?: mapOf())
	}

	/**
	 * Returns null with no view. Location allows at most 5 selections and job title at most 10,
	 * and both pickers start from a copy of the current full search params.
	 */
	private fun getFilterIntent(filterItem: SubscribedJobFilterItem): Intent? {
		if (mView == null) return null
		return when(filterItem) {
			SubscribedJobFilterItem.LOCATION -> {
				PickerActivity.getFilterLocationIntent(mView!!.context(), object : PickFilter.LocationFilter {
					override fun maxSelected(): Int {
						return 5
					}
					override fun enableMasterExclusive(): Boolean {
						return true
					}
					override fun selected(): HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>> {
						return HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>>(searchState.getFullSearchParams())
					}
				})
			}
			SubscribedJobFilterItem.JOB_TITLE -> {
				PickerActivity.getFilterJobTitleIntent(mView!!.context(), object : PickFilter.JobTitleFilter {
					override fun maxSelected(): Int {
						return 10
					}
					override fun enableMasterExclusive(): Boolean {
						return true
					}
					override fun selected(): HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>> {
						return HashMap<String, MutableList<MutableMap.MutableEntry<String, String>>>(searchState.getFullSearchParams())
					}
				})
			}
		}
	}
}
