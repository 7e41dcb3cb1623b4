/*
 * Loads a user's no-show list into a view and lets the user hide chosen entries. load first fires
 * a mark-as-read request whose outcome is only logged, then fetches the list and wraps each entry
 * for a recycler adapter. removeItems sends the chosen positions to be hidden and, on success,
 * calls load again so the list reflects the change. setView must run before load or removeItems,
 * because both use the lateinit view.
 */
package com.m104.presentation.feature.credit

import com.privitra.modules.viewpattern.adapters.recyclerview.RecyclerViewBaseAdapter
import com.m104.presentation.domain.function.interview.interactor.GetCompanyContactUserNoShowList
import com.m104.presentation.domain.function.interview.interactor.GetOrgNotifyNoShowRead
import com.m104.presentation.domain.function.interview.interactor.RemoveCompanyContactUserNoShowItem
import com.m104.presentation.domain.function.interview.interactor.model.GetCompanyContactUserNoShowListResult
import com.m104.presentation.domain.function.interview.interactor.model.HideNoShowRequestBody
import com.m104.presentation.domain.function.interview.interactor.model.NoShowType
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.model.SimpleResult
import com.m104.presentation.model.User
import java.io.Serializable
import javax.inject.Inject
import timber.log.Timber

class WorkplaceCreditViewPresenter @Inject constructor(
    getCompanyContactUserNoShowListUseCase: GetCompanyContactUserNoShowList,
    removeCompanyContactUserNoShowItemUseCase: RemoveCompanyContactUserNoShowItem,
    getOrgNotifyNoShowRead: GetOrgNotifyNoShowRead
) : WorkplaceCreditViewContract.Presenter {

    private val mGetOrgNotifyNoShowRead = getOrgNotifyNoShowRead
    private val mGetCompanyContactUserNoShowListUseCase = getCompanyContactUserNoShowListUseCase
    private val removeCompanyContactUserNoShowItem = removeCompanyContactUserNoShowItemUseCase
    /**
     * Set only by setView; using load or removeItems before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mView: WorkplaceCreditViewContract.View

    override fun setView(view: WorkplaceCreditViewContract.View) {
        mView = view
    }

    override fun viewReady() {

    }

    override fun viewDestroy() {

    }

    override fun cleanup() {
        mGetCompanyContactUserNoShowListUseCase.dispose()
        removeCompanyContactUserNoShowItem.dispose()
        mGetOrgNotifyNoShowRead.dispose()
    }

    override fun load(user: User?) {
        // The refresh indicator is switched on before the null check, so a null user turns it off
        // again at once, shows an empty list and starts no request.
        mView.setRefreshEnabled(true)
        if (user == null) {
            mView.renderList(arrayListOf())
            mView.setRefreshEnabled(false)
            return
        }

        // Marks the no-show notifications as read; failures are only logged
        mGetOrgNotifyNoShowRead.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onError(e: Throwable) {
                    Timber.e(e)
                }

                override fun onComplete() {
                    Timber.d("mGetOrgNotifyNoShowRead onComplete")
                }

            }, GetOrgNotifyNoShowRead.Params(user)
        )

        // Only the TYPE_NO_SHOW kind is requested.
        val params = GetCompanyContactUserNoShowList.Params(user, NoShowType.TYPE_NO_SHOW)

        mGetCompanyContactUserNoShowListUseCase.execute(
            object : ErrorHandleDisposableObserver<GetCompanyContactUserNoShowListResult>() {
                override fun onNext(t: GetCompanyContactUserNoShowListResult) {
                    super.onNext(t)
                    // renderContent runs for both successful and failed results, before either
                    // branch.
                    mView.renderContent()
                    if (t.isSuccessful) {
                        // Every entry gets the same view type 10102 and is cast to Serializable;
                        // an entry that is not Serializable would throw ClassCastException here.
                        val list = ArrayList<RecyclerViewBaseAdapter.ContainerModel>()
                        val result = t.payload
                        for (item in result.content) {
                            list.add(
                                RecyclerViewBaseAdapter.ContainerModel(
                                    10102,
                                    item as Serializable
                                )
                            )
                        }
                        mView.renderList(list)
                    } else {
                        mView.setRefreshEnabled(false)
                        // The retry action reruns the whole load, so the mark-as-read request is
                        // sent again as well.
                        mView.failedView(t.error, {
                            load(user)
                        })
                    }
                }

                override fun onError(e: Throwable) {
                    mView.setRefreshEnabled(false)
                    // Both actions passed to errorView retry the same load.
                    mView.errorView(e, { load(user) },
                        {
                            load(user)
                        }
                    )
                }

                override fun onComplete() {
                    // In Rx an error ends the stream without onComplete, which is why onError
                    // clears the refresh indicator itself.
                    mView.setRefreshEnabled(false)
                }
            }, params
        )
    }

    override fun removeItems(user: User?, positions: List<String>) {
        // A null user returns before the view is touched, so no refresh indicator appears.
        user ?: return
        mView.setRefreshEnabled(true)
        // The position strings are sent unchanged as the hide request body.
        val body = HideNoShowRequestBody(positions)
        val params = RemoveCompanyContactUserNoShowItem.Params(user, body)

        removeCompanyContactUserNoShowItem.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(t: SimpleResult) {
                    super.onNext(t)
                    mView.renderContent()
                    if (t.isSuccessful) {
                        // load turns the refresh indicator back on and fetches the updated list;
                        // the snack message may be null when the payload is.
                        load(user)
                        mView.renderSnackMsg(t.payload?.message)
                    } else {
                        mView.setRefreshEnabled(false)
                        mView.failedView(t.error, {
                            // The retry sends the same user and positions again.
                            removeItems(user, positions)
                        })
                    }
                }

                override fun onError(e: Throwable) {
                    mView.setRefreshEnabled(false)
                    // Both error actions repeat the same removal with the same positions.
                    mView.errorView(e, { removeItems(user, positions) },
                        {
                            removeItems(user, positions)
                        }
                    )
                }

                override fun onComplete() {
                    // This runs only after a normal completion; onError has already cleared the
                    // indicator on failure.
                    mView.setRefreshEnabled(false)
                }
            }, params
        )
    }
}
