/*
 * Supplies the launch screen's data through RxJava. prepareAppData waits for the user-role
 * request, saves the roles on success, and reports back whether it succeeded or not. getFullPageAd
 * fetches the launch ad and either shows its first entry or tells the view to move on. setView
 * must be called before either of these, because all results go back through the view. Ad clicks
 * are logged and passed to AdJobHelper, and disposeAllUseCase tears down every use case and the
 * zip subscription when the screen is destroyed.
 */
package com.m104.presentation.feature.launch_screen

import com.m104.presentation.domain.function.ad.interactor.GetAdList
import com.m104.presentation.domain.function.ad.interactor.model.AdType
import com.m104.presentation.domain.function.ad.interactor.model.GetAdListResult
import com.m104.presentation.domain.function.user.interactor.GetUserRoles
import com.m104.presentation.domain.function.user.interactor.model.GetUserRolesResult
import com.m104.presentation.domain.function.util.interactor.KnockUrls
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import com.m104.presentation.util.helpers.AdJobHelper
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class LaunchPresenter @Inject constructor(
        private val getUserRoles: GetUserRoles,
        private val getAdList: GetAdList,
        private val adJobHelper: AdJobHelper,
        private val knockUrls: KnockUrls,
) : LaunchContract.Presenter {

    companion object {
        private const val PREPARE_APP_DATA_TIMEOUT_SECONDS = 10L
    }

    /**
     * lateinit: a callback that reaches view before setView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: LaunchContract.View

    private var prepareAppDataDisposable: Disposable? = null

    /**
     * Read fresh on each access, so each request carries the user that is current when it is made.
     */
    private val user: User get() = UserManager.getInstance().lastUserEvent.user

    override fun setView(view: LaunchContract.View) {
        this.view = view
    }

    override fun prepareAppData() {
        val prepareAppDataObservableList = mutableListOf<Observable<*>>().apply {
            // add domain layer getXXX here
            add(getUserRoleDataObservable())
        }

        // zip emits once every source has emitted one item; with only the role request in the
        // list, that is when the roles arrive. The combined value is a fixed OK result, and the
        // sources' own values are dropped.
        prepareAppDataDisposable = Observable.zip(prepareAppDataObservableList) {
            SimpleResult().apply {
                setOK()
            }
        }.timeout(PREPARE_APP_DATA_TIMEOUT_SECONDS, TimeUnit.SECONDS).subscribeWith(object : ErrorHandleDisposableObserver<SimpleResult>() {

            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                view.onPrepareAppDataCompleted()
            }

            override fun onError(e: Throwable) {
                // A failure or the 10-second timeout still reports completion, so a slow or failed
                // role fetch does not hold up routing.
                view.onPrepareAppDataCompleted()
            }

            override fun onComplete() {
            }

        })
    }

    override fun getFullPageAd() {
        getAdList.execute(object : ErrorHandleDisposableObserver<GetAdListResult>() {

            override fun onNext(getAdListResult: GetAdListResult) {
                super.onNext(getAdListResult)
                if (getAdListResult.isSuccessful) {
                    val adList = getAdListResult.payload?.adList
                    // Only the first ad is used. A missing payload, an empty list, a failed result
                    // or an error all send the view on to the main screen.
                    val ad = adList?.firstOrNull()
                    ad?.let {
                        // The view is logged before the ad is shown.
                        knockUrls.logAdView(it)
                        view.showFullPageAd(it)
                    } ?: view.continueToMainPage()
                } else {
                    view.continueToMainPage()
                }
            }

            override fun onError(e: Throwable) {
                view.continueToMainPage()
            }

            override fun onComplete() {
            }

        }, GetAdList.Params(user, AdType.LAUNCH_FULL_PAGE_AD))
    }

    override fun onClickAd(ad: BaseAdModel) {
        knockUrls.logAdClick(ad)
        adJobHelper.adClick(ad)
    }

    override fun disposeAllUseCase() {
        getUserRoles.dispose()
        prepareAppDataDisposable?.dispose()
        getAdList.dispose()
        knockUrls.dispose()
    }

    // region prepareAppData observable

    /**
     * Get user role data and save into UserManager
     */
    private fun getUserRoleDataObservable(): Observable<GetUserRolesResult> {
        // doOnNext saves roles only for a successful result but passes every result on, so the zip
        // still fires after a failed role request.
        return getUserRoles.getObservable(GetUserRoles.Params(user))
                .doOnNext {
                    if (it.isSuccessful) {
                        UserManager.getInstance().saveUserRoles(it.payload.roles)
                    }
                }
    }

    // endregion

}
