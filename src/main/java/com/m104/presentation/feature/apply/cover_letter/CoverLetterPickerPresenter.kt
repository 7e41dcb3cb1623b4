/*
 * Keeps the picker's pending cover letter selection and turns the shared DataState's letters into
 * list items for the view. Each row opens the letter editor, and the header opens the new-letter
 * flow after logging an analytics click. A subscription created at construction re-renders
 * whenever DataState emits, restoring the local selection. onSave writes the selection back to
 * DataState, notifies observers and navigates back.
 */
package com.m104.presentation.feature.apply.cover_letter

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.domain.model.CoverLetterModel
import com.m104.presentation.feature.apply.model.CoverLetterItemViewModel
import com.m104.presentation.feature.apply.model.DataState
import com.m104.presentation.feature.apply.navigate.ApplyNavigator
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.internal.di.PerFragment

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

@PerFragment
class CoverLetterPickerPresenter @Inject constructor(
    private val mNavigator: ApplyNavigator,
    private val mFirebaseAnalytics: FirebaseAnalytics,
    private val mDataState: DataState
) : CoverLetterPickerContract.Presenter, DefaultLifecycleObserver {

    /**
     * Created in init and disposed only by cleanup.
     */
    private val mDisposable: Disposable
    private var mView: CoverLetterPickerContract.View? = null

    private var mCoverLetterList: List<CoverLetterModel> = emptyList()
    private var selectedCoverLetter: CoverLetterModel? = null

    init {
        // Each emission re-renders with isFirst false, which skips the applyCoverLetter preselect
        // and reapplies the local pending selection instead. Nothing happens while no view is
        // attached.
        mDisposable = mDataState.observable.subscribe {
            mView?.let { view ->
                render(false)
                selectedCoverLetter?.let { selected ->
                    view.renderSelected(selected)
                }
            }
        }
    }

    override fun setView(view: CoverLetterPickerContract.View) {
        mView = view
    }

    override fun setData(coverLetter: List<CoverLetterModel>) {
        // Copies the given list, so later changes to the caller's list do not reach it.
        this.mCoverLetterList = ArrayList(coverLetter)
    }

    override fun selectCoverLetter(coverLetter: CoverLetterModel) {
        // Held only locally until onSave writes it to DataState.
        this.selectedCoverLetter = coverLetter
    }

    override fun viewReady() {
        // Requires setView to have been called first.
        if (mView == null) {
            throw IllegalStateException(
                String.format("%s > call viewReady() but view is null", "CoverLetterPickerPresenter")
            )
        }

        if (mCoverLetterList == null) {
            throw IllegalStateException(
                String.format("%s > call viewReady() but cover letter list is null", "CoverLetterPickerPresenter")
            )
        }
        render()
    }

    /**
     * Builds rows from mDataState.coverLetterList, and a null list yields no rows. The second
     * constructor argument is true only for index 0, so three letters give flags true, false and
     * false.
     */
    private fun render(isFirst: Boolean = true) {
        val list = arrayListOf<CoverLetterItemViewModel>().apply {
            mDataState.coverLetterList?.let {
                for (i in it.indices) {
                    val coverLetter = it[i]
                    // Clicking a row's own action opens the editor for that row's letter.
                    add(CoverLetterItemViewModel(coverLetter, i == 0) { item ->
                        mNavigator.goEditCoverLetter(item.coverLetter)
                    })
                }
            }
        }

        mView?.render(
            list,
            { selected ->
                Timber.i("Select cover letter: %s", selected?.content)
            },
            {
                FAHelper.logClick(
                    mFirebaseAnalytics,
                    FADef.Event.M104,
                    FADef.Value.UserApplyAddCoverLetter,
                    FADef.Version.V2,
                    FADef.Prefix.Apply
                )
                mNavigator.goNewCoverLetter()
            }
        )

        // Only the first render copies DataState's current choice into the local selection; later
        // re-renders keep what the user picked.
        if (isFirst) {
            mDataState.applyCoverLetter?.let {
                // Preselect the cover letter already chosen for this application
                selectedCoverLetter = it
                mView?.renderSelected(it)
            }
        }
    }

    override fun onSave() {
        // The value may be null if nothing was picked. notifyUpdate also reaches this presenter's
        // own subscription before goBack runs.
        mDataState.applyCoverLetter = selectedCoverLetter
        mDataState.notifyUpdate()
        mNavigator.goBack()
    }

    override fun cleanup() {
        // The isDisposed check makes repeated cleanup calls harmless.
        if (!mDisposable.isDisposed) {
            mDisposable.dispose()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun viewDestroy() {
    }
}
