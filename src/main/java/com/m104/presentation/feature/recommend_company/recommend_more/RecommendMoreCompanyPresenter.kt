/*
 * Shows recommended companies page by page and lets the user save (follow) them. Customer numbers
 * stored in shared preferences are split into pages of 20, and each fetch requests one page,
 * appends the returned companies to the accumulated list and renders the whole list. `setView`
 * must be called first, because `view` is lateinit and the lazy page split reads
 * `view.viewContext`. The fetch callbacks, the save flow, reload and unfocus all read and replace
 * the shared `pageCount` and `companyList`.
 */
package com.m104.presentation.feature.recommend_company.recommend_more

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import com.m104.presentation.R
import com.m104.presentation.domain.function.company.interactor.GetRecommendMoreCompanyList
import com.m104.presentation.domain.function.company.interactor.model.GetRecommendMoreCompanyListResult
import com.m104.presentation.domain.function.my_saved.interactor.UpdateFocusCompanyStatus
import com.m104.presentation.domain.function.my_saved.interactor.model.UpdateFocusCompanyStatusRequestBody
import com.m104.presentation.domain.model.Company
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.SharedPreferenceHelper
import timber.log.Timber
import javax.inject.Inject

class RecommendMoreCompanyPresenter @Inject constructor(
    private val getRecommendMoreCompanyList: GetRecommendMoreCompanyList,
    private val updateFocusCompanyStatus: UpdateFocusCompanyStatus
) : RecommendMoreCompanyContract.Presenter {

    /**
     * Read from `UserManager` on every access, so each request uses the latest user event rather
     * than a cached user.
     */
    private val user: User
        get() {
            return UserManager.getInstance().lastUserEvent.user
        }


    private val isLogin: Boolean
        get() {
            return UserManager.getInstance().lastUserEvent.isLogin
        }


    private lateinit var view: RecommendMoreCompanyContract.View

    override fun setView(view: RecommendMoreCompanyContract.View) {
        this.view = view
    }

    /**
     * Computed once, on first access, and never recomputed, so `reloadPage` reuses the same pages.
     * For example, 45 stored numbers become pages of 20, 20 and 5.
     */
    private val allCustNo: List<List<String>> by lazy {
        SharedPreferenceHelper.getRecommendCompanyAllCustNo(view.viewContext)
            .chunked(RECOMMEND_COMPANY_ONE_PAGE_COUNT)
    }

    /**
     * Index into `allCustNo` of the next page to request. It advances only after a successful
     * response.
     */
    private var pageCount: Int = 0

    private var companyList: List<Company> = emptyList()

    companion object {
        private const val RECOMMEND_COMPANY_ONE_PAGE_COUNT: Int = 20
    }

    override fun getRecommendFirstCompanyPage() {
        getRecommendCompanyByCustNo()
    }

    override fun loadMore() {
        getRecommendCompanyByCustNo()
    }

    /**
     * `getOrNull` makes this a no-op once every page is fetched or when nothing is stored. With 3
     * pages and `pageCount` at 3, no request is sent and the view is left unchanged.
     */
    private fun getRecommendCompanyByCustNo() {
        allCustNo.getOrNull(pageCount)?.let {
            // The page's numbers are sent as one comma-separated string, such as "a,b,c".
            val custNos = it.joinToString(",")
            val param = GetRecommendMoreCompanyList.Param(user, custNos, null)
            getRecommendMoreCompanyList.execute(
                object :
                    ErrorHandleDisposableObserver<GetRecommendMoreCompanyListResult>() {
                    override fun onNext(result: GetRecommendMoreCompanyListResult) {
                        super.onNext(result)
                        if (result.isSuccessful) {
                            view.isFullPageErrorViewVisible(false)
                            val payload = result.payload as GetRecommendMoreCompanyListResult.Data
                            val newCompanyList = companyList + payload.companies
                            // The full-page error is decided by the accumulated list, so an empty
                            // page after earlier non-empty pages does not show it.
                            val isVisible = newCompanyList.isEmpty()
                            view.isFullPageErrorViewVisible(isVisible)
                            view.renderRecommendCompanies(newCompanyList)
                            // A failed page leaves `pageCount` unchanged, so the next `loadMore`
                            // requests the same page again.
                            pageCount++
                            companyList = newCompanyList
                        } else {
                            view.isFullPageErrorViewVisible(true)
                        }
                    }

                    override fun onComplete() {
                        // Do nothing
                    }

                    // The full-page error view is shown even if companies from earlier pages are
                    // already on screen.
                    override fun onError(e: Throwable) {
                        view.isFullPageErrorViewVisible(true)
                        Timber.e("RecommendMoreCompanyPresenter GetRecommendMoreCompanyList Failed message:${e.message}")
                    }
                }, param
            )
        }
    }

    /**
     * Not logged in, the user gets a snackbar with a login action and the callback runs at once.
     * Saving calls the server, while unsaving only opens a bottom sheet.
     */
    override fun setCompanySaved(company: Company, isSaved: Boolean, onComplete: () -> Unit) {
        if (!isLogin) {
            val message = view.viewContext.getString(R.string.save_org_login_require_message)
            val actionLabel = view.viewContext.getString(R.string.btn_to_login_only)
            view.renderActionSnackBar(message, actionLabel) {
                view.openLoginPage()
            }
            onComplete()
            return
        }

        if (isSaved) {
            updateFocusCompanyStatus.execute(
                object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onError(e: Throwable) {
                        // JSON parse failures map to the server-error text, and any other error
                        // maps to the connection-error text.
                        val message = if (e is MalformedJsonException || e is JsonParseException) {
                            view.viewContext.getString(R.string.error_server)
                        } else {
                            view.viewContext.getString(R.string.error_connection)
                        }
                        view.renderFailedSnackBar(message)
                    }

                    override fun onComplete() {
                        onComplete.invoke()
                    }

                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)
                        when (result.isSuccessful) {
                            true -> {
                                // Only the company whose `orgNo` matches gets a copy with the new
                                // `isFocus`; every other entry is kept as is.
                                val newCompanyList = companyList.map {
                                    var newCompany = it
                                    if (it.orgNo == company.orgNo) {
                                        newCompany = it.copy(isSaved = isSaved)
                                    }
                                    newCompany
                                }
                                view.renderRecommendCompanies(newCompanyList)
                                onComplete.invoke()
                                companyList = newCompanyList
                                view.showFocusCompanyDetailBottomSheet(company.orgNo, company.title, company.source)
                            }
                            false -> {
                                val message =
                                    result.getError().errMessage.ifEmpty {
                                        view.viewContext.getString(R.string.the_company_follow_function_is_temporarily_unavailable)
                                    }
                                view.renderFailedSnackBar(message)
                            }
                        }
                    }
                }, UpdateFocusCompanyStatus.Param(
                    user = user,
                    companyNo = company.orgNo,
                    body = UpdateFocusCompanyStatusRequestBody.getFocusBody(),
                    source = company.source
                )
            )
        } else {
            if (!isSaved) {
                // Unsaving sends no request here; the view's bottom sheet is opened for the
                // company and the callback runs right away.
                view.showFocusCompanyBottomSheet(company.orgNo, company.title, company.source)
                onComplete()
            }
        }
    }

    /**
     * Disposes both use cases, which cancels any pending list or save request.
     */
    override fun disposeObserver() {
        getRecommendMoreCompanyList.dispose()
        updateFocusCompanyStatus.dispose()
    }

    /**
     * Clears the paging state so the first page is requested again and the accumulated list is
     * rebuilt from nothing.
     */
    override fun reloadPage() {
        pageCount = 0
        companyList = emptyList()
        getRecommendFirstCompanyPage()
    }

    /**
     * Updates only the local list, with no server call: the company with matching `orgNo` gets
     * `isFocus` set to false, and the list is re-rendered.
     */
    override fun setUnFocusCompany(companyNo: String) {
        val newCompanyList = companyList.map {
            var newCompany = it
            if (it.orgNo == companyNo) {
                newCompany = it.copy(isSaved = false)
            }
            newCompany
        }
        view.renderRecommendCompanies(newCompanyList)
        companyList = newCompanyList
    }
}
