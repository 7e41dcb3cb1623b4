/*
 * Loads company posts page by page through GetCompanyPostList, merges each page into one
 * PaginationResult and hands the merged content to the attached view. The usual order is setView,
 * then load to build the query and start the first request; loadMore then advances the page while
 * more pages remain, and reload drops everything gathered so far and starts again from page 1.
 * Around the list it tracks post impressions once per key, records browse history, and opens tag
 * links, photos and files. loadParams, queryResult, renderData and hasMorePage are shared by all
 * of these paths; viewDestroy detaches the view and cleanup disposes the use cases.
 */
package com.m104.presentation.feature.company_post.list

import android.content.Intent
import android.net.Uri

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.application.AppEnvServiceProvider
import com.m104.presentation.domain.function.company.interactor.AddCompanyPostBrowseHistory
import com.m104.presentation.domain.function.company.interactor.model.CompanyPostListResult
import com.m104.presentation.domain.function.my_saved.interactor.GetCompanyPostList
import com.m104.presentation.domain.function.user.interactor.TrackCompanyPost
import com.m104.presentation.domain.function.util.interactor.GetUrlWithUserData
import com.m104.presentation.domain.model.company.CompanyPostFile
import com.m104.presentation.domain.model.company.CompanyPostFileType
import com.m104.presentation.domain.model.company.CompanyPostTag
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.view.utils.url_parser.OpenGraphParserUtil
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.view_flipper.PhotoFlipperActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.PaginationResult
import com.m104.presentation.model.Photo
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

import javax.inject.Inject

class CompanyPostListPresenter @Inject constructor(
        private val getCompanyPostListUseCase: GetCompanyPostList,
        private val addCompanyPostBrowseHistoryUseCase: AddCompanyPostBrowseHistory,
        private val getUrlWithUserData: GetUrlWithUserData,
        private val trackCompanyPostUseCase: TrackCompanyPost,
        private val firebaseAnalytics: FirebaseAnalytics,
) : CompanyPostListContract.Presenter {

    /**
     * Current query; null until load runs, so reload and loadMore request nothing before then.
     */
    private var loadParams: GetCompanyPostList.Params? = null
    private val taskCompositeDisposable = CompositeDisposable()
    private var disposable: Disposable? = null
    /**
     * Pages gathered so far: the first successful response becomes this value and later responses
     * are merged into it.
     */
    private var queryResult: PaginationResult<CompanyPostListResult.Data>? = null
    /**
     * Recomputed after every successful response and checked by loadMore before it asks for the
     * next page.
     */
    private var hasMorePage: Boolean = false
    private var mView: CompanyPostListContract.View? = null
    /**
     * Last non-empty merged content shown; load reuses it, and onItemPhotoClicked indexes it by
     * list position.
     */
    private var renderData: List<CompanyPostListResult.Data> = listOf()

    /**
     * Post keys already sent for tracking; clearTrackKey empties it so the same posts can be
     * tracked again.
     */
    private var trackedKey = ArrayList<String>()

    override fun setView(view: CompanyPostListContract.View) {
        this.mView = view
    }

    private fun getUser(): User {
        return UserManager.getInstance().lastUserEvent.user
    }

    /**
     * Runs only while a view is attached; if a list was already rendered, it redraws that cached
     * list without a new request.
     */
    override fun load(custNoList: String, channel: String) {
        mView?.let { view ->
            // 只顯示第一次api結果
            if (renderData.isNotEmpty()) {
                view.renderList(renderData, hasMorePage)
                return
            }
            // An empty channel falls back to the followed-company-list channel before the params
            // are built.
            @Suppress("NAME_SHADOWING")
            val channel = channel.ifEmpty {
                GetCompanyPostList.CompanyChannelType.FOLLOWED_COMPANY_LIST.value
            }
            loadParams = GetCompanyPostList.Params(
                user = getUser(),
                custNoList = custNoList,
                channel = channel
            )
            // loadParams was assigned on the line above, so the non-null assertion holds here.
            loadImpl(params = loadParams!!)
        }
    }

    /**
     * Clearing queryResult makes the next response the new base instead of being merged onto old
     * pages; the params keep their filters but get the current user, page 1 and a page size of 10.
     */
    override fun reload() {
        queryResult = null
        renderData = listOf()
        loadParams = loadParams?.copy(
            user = getUser(),
            page = 1,
            pageSize = 10
        )
        loadParams?.let {
            loadImpl(params = it)
        }
    }

    /**
     * Passes isFirstLoad as false so the full-screen loading indicator is not toggled for extra
     * pages.
     */
    override fun loadMore() {
        if (hasMorePage) {
            loadParams = loadParams?.forNextPage()
            loadParams?.let {
                loadImpl(it, false)
            }
        }
    }

    override fun clearTrackKey() {
        trackedKey.clear()
    }

    /**
     * The key is stored before the request, so a failed request is not retried for that key until
     * clearTrackKey runs; the key is also written to UserManager's companyPostList, and the result
     * is only logged.
     */
    override fun trackCompanyPost(key: String) {
        if (!trackedKey.contains(key)) {
            UserManager.getInstance().setCompanyPostList(key)
            trackedKey.add(key)
            Timber.i("trackCompanyPostUseCase start : %s", key)
            trackCompanyPostUseCase.execute(object :
                ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    if (result.isSuccessful) {
                        Timber.i("trackCompanyPostUseCase success : %s", key)
                    } else {
                        Timber.e("trackCompanyPostUseCase error: %s", result.error.errMessage)
                    }
                }

                override fun onError(e: Throwable) {
                    Timber.e("trackCompanyPostUseCase error: %s", e.localizedMessage)
                }

                override fun onComplete() {

                }
            }, TrackCompanyPost.Params(
                user = getUser(),
                key = key
            ))
        }
    }

    /**
     * The click event is logged for every tag, but a web page opens only when the tag has a
     * non-empty link; the page is started in a new task.
     */
    override fun onItemTagClicked(data: CompanyPostTag) {
        mView?.let { view ->
            FAHelper.logClick(
                firebaseAnalytics,
                FADef.Event.PrimaryFunction,
                FADef.Value.OrgDetailCompanyPostTag,
                FADef.Version.V2,
                FADef.Prefix.CompanyPost
            )
            if (data.link.isNotEmpty()) {
                val intent = AdWebActivity.getLaunchIntent(
                    context = view.viewActivity,
                    title = data.title,
                    url = data.link
                )
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                view.viewActivity.startActivity(intent)
            }
        }
    }

    /**
     * For a picture, every picture of the post at that position becomes a photo, and the flipper
     * starts at the clicked one; for files [PIC a, DOC b, PIC c], clicking c gives photos [a, c]
     * starting at index 1. Other file types go to openBrowser.
     */
    override fun onItemPhotoClicked(companyPostListPosition: Int, file: CompanyPostFile) {
        mView?.let { view ->
            when (file.fileType) {
                CompanyPostFileType.PIC -> {
                    val images =
                        renderData[companyPostListPosition].files.filter { it.fileType == CompanyPostFileType.PIC }
                    val photos = images
                        .map { Photo(it.filePreview).apply { photoUri = it.filePreview } }
                    val intent = PhotoFlipperActivity.getLaunchIntent(
                        view.viewActivity,
                        ArrayList(photos),
                        images.indexOf(file)
                    )
                    view.viewActivity.startActivity(intent)
                }
                else -> openBrowser(file.fileUrl)
            }
        }
    }

    /**
     * URLs under the configured mobile API base path are first routed through loadUrlWithData; any
     * other URL opens directly with an ACTION_VIEW intent.
     */
    private fun openBrowser(fileUrl: String) {
        val appEnv = AppEnvServiceProvider.getAppEnv()
        if (fileUrl.startsWith(appEnv?.configuration?.mobileApiBasePath.orEmpty())) {
            loadUrlWithData(fileUrl)
        } else {
            mView?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(fileUrl)
                it.viewActivity.startActivity(intent)
            }
        }
    }

    /**
     * Asks GetUrlWithUserData for a URL built from the current user and the given URL, then opens
     * the returned URL only if a view is still attached when it arrives. A failure shows an error
     * popup whose retry asks again, and the list stays in place.
     */
    private fun loadUrlWithData(url: String) {
        val data = UserManager.getInstance().lastUserEvent
        val params = GetUrlWithUserData.Params(
            user = data.user,
            url = url
        )
        getUrlWithUserData.execute(object : ErrorHandleDisposableObserver<String>() {
            override fun onNext(url: String) {
                super.onNext(url)
                mView?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    it.viewActivity.startActivity(intent)
                }
            }

            override fun onError(e: Throwable) {
                mView?.let { view ->
                    ViewHelper.bindErrorPopupView(e, view,
                        { loadUrlWithData(url) }, { loadUrlWithData(url) })
                }
            }

            override fun onComplete() {
            }
        }, params)
    }

    /**
     * Records the post as browsed by its post key.
     */
    override fun markItemBrowse(model: CompanyPostListResult.Data) {
        addCompanyPostBrowseHistoryUseCase.add(
            postKey = model.postKey,
            source = ""
        )
    }

    // region Overrides for ViewPresenter
    override fun viewReady() {
        // make sure not null
        checkNotNull(mView) { String.format("%s > call viewReady() but view is null", "CompanyPostListPresenter") }
    }

    /**
     * After mView is cleared, any use case callback that arrives later finds no view and does
     * nothing.
     */
    override fun viewDestroy() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        OpenGraphParserUtil.clear()
        mView = null
    }

    /**
     * Disposes every use case and clears the composite; unlike viewDestroy, it does not touch the
     * view reference.
     */
    override fun cleanup() {
        getCompanyPostListUseCase.dispose()
        addCompanyPostBrowseHistoryUseCase.dispose()
        getUrlWithUserData.dispose()
        trackCompanyPostUseCase.dispose()
        taskCompositeDisposable.clear()
    }

    /**
     * isFirstLoad decides whether the loading indicator is shown and hidden; load and reload use
     * the default true, loadMore passes false.
     */
    private fun loadImpl(params: GetCompanyPostList.Params, isFirstLoad: Boolean = true) {
        mView?.let {
            if (isFirstLoad) it.setIsLoadingView(true)

            Timber.i("Param - page: %d, user: %s", params.page, params.user)
            getCompanyPostListUseCase.execute(object :
                ErrorHandleDisposableObserver<CompanyPostListResult>() {
                override fun onNext(result: CompanyPostListResult) {
                    super.onNext(result)
                    mView?.let { view ->
                        if (isFirstLoad) view.setIsLoadingView(false)
                        if (result.isSuccessful) {
                            // Result data
                            if (queryResult == null) {
                                // Since reload sets queryResult to null, the first response after
                                // a reload also takes this branch and replaces the old pages.
                                queryResult = result.payload as PaginationResult<CompanyPostListResult.Data>
                            } else {
                                queryResult?.merge(result.payload as PaginationResult<CompanyPostListResult.Data>)
                            }

                            Timber.i(
                                "Result - record: %d, page: %d, pageCount: %d",
                                result.payload.recordCount,
                                result.payload.page,
                                result.payload.pageCount
                            )
                            // A null merged result counts as having no more pages.
                            hasMorePage = queryResult?.hasMorePage() ?: false
                            val data = queryResult?.content
                            // Only non-empty content is cached in renderData and rendered; an
                            // empty or missing list shows the empty view and leaves renderData as
                            // it was.
                            if (data != null && data.isNotEmpty()) {
                                renderData = data
                                view.renderList(renderData, hasMorePage)
                            } else {
                                // Render Empty View
                                renderEmptyView()
                            }
                        } else {
                            // A response that is not successful shows the failed view, whose retry
                            // runs reload.
                            ViewHelper.bindFailedView(result.error, view) { reload() }
                        }
                    }
                }

                // A thrown error shows the error view, and both of its actions run reload.
                override fun onError(e: Throwable) {
                    mView?.let { view ->
                        if (isFirstLoad) view.setIsLoadingView(false)
                        ViewHelper.bindErrorView(e, view,
                            { reload() }, { reload() })
                    }
                }

                override fun onComplete() {}
            }, loadParams)
        }
    }

    /**
     * Builds an Action with the empty message and a button that opens the recommended companies
     * page; the click callback returns true.
     */
    private fun renderEmptyView() {
        mView?.let { view ->
            val emptyMessage = view.viewContext.getString(R.string.wait_for_company_post_or_find_new_company_to_follow)
            val buttonTitle = view.viewContext.getString(R.string.find_more_company)
            val action = Action<String, String>(emptyMessage)
            action.positiveAction(buttonTitle, null, ClickCallback1<String> {
                view.openMainPageRecommendCompany()
                true
            })
            view.renderEmptyView(action)
        }
    }
    // endregion
}
