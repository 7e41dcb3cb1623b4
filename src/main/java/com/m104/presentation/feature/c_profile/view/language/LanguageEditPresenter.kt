/*
 * Drives the screen that adds, edits or deletes one language entry on a resume, and holds both the
 * entry being edited and a snapshot of it for change detection. loadEntry either takes an entry it
 * is given or fetches the language overview and picks the entry whose sortId matches. updateEntry
 * then pushes that entry to the view, together with callbacks that write field changes and
 * certificate edits back into mData. onSave and onDelete send mData through the add, update or
 * remove use case and close the view with a result intent. setView must come before loadEntry, and
 * viewDestroy drops the view so that late callbacks do nothing.
 */
package com.m104.presentation.feature.c_profile.view.language

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.interactor.Language
import com.m104.presentation.feature.c_profile.domain.model.LangCertEntry
import com.m104.presentation.feature.c_profile.domain.model.LanguageEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLanguageOverviewResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import javax.inject.Inject
import timber.log.Timber

@PerFragment
class LanguageEditPresenter @Inject constructor(
        private val mGetOverviewUseCase: Language.GetOverview,
        private val mAddUseCase: Language.AddLanguage,
        private val mRemoveUseCase: Language.RemoveLanguage,
        private val mUpdateUseCase: Language.UpdateLanguage,
) : LanguageEditContract.Presenter {

    /**
     * Null before setView and after viewDestroy. Every async callback re-reads it and stops when
     * it is null, so responses that arrive after the view is gone are dropped.
     */
    private var mView: LanguageEditContract.View? = null

    /**
     * The resume's other language entries, passed to renderEntry. After a fetch it holds the whole
     * overview list minus the entry being edited.
     */
    private val mSelectedEntry: MutableList<LanguageEntry> = mutableListOf()

    /**
     * Baseline for hasModified. After a fetch it is a clone of mData, so edits made to mData do
     * not change it.
     */
    private var mOriginalData: LanguageEntry? = null
    private var mData: LanguageEntry? = null

    /**
     * Set by loadEntry. onSave and onDelete return without doing anything while mResumeNo is null,
     * and an empty mSortId makes onSave add rather than update.
     */
    private var mResumeNo: String? = null
    private var mSortId: String? = null

    override fun setView(view: LanguageEditContract.View) {
        mView = view
    }

    override fun viewReady() {
    }


    /**
     * Re-renders the whole entry from mData and does nothing while mData is null. It is called
     * again after every certificate change, so the view always reflects the mutated mData. The
     * five field callbacks parse the view's string with toInt, so they throw NumberFormatException
     * on non-numeric text.
     */
    private fun updateEntry() {
        mData?.let { data ->
            mView?.renderEntry(
                    data,
                    mSelectedEntry,
                    { data.langNo = it.toInt() },
                    { data.listen = it.toInt() },
                    { data.speak = it.toInt() },
                    { data.read = it.toInt() },
                    { data.write = it.toInt() },
            )
            // The first lambda opens the certificate picker to add a new certificate. The second
            // opens it on an existing certificate to edit or delete it. Both pass the certNo of
            // every certificate already listed (nulls dropped) as allSelected, and both run only
            // when the view's activity is an AppCompatActivity.
            mView?.renderCertEntry(
                    { options, allSelected ->
                        (mView?.activity() as? AppCompatActivity)?.let { activity ->
                            val title = activity.getString(R.string.cp_language_certificate_title)
                            val fragment = LanguageCertPickerFragment.newInstance(title)
                            fragment.onSubmit { certNo, certScore ->
                                        mView?.apply {
                                            // Appends only when certList is non-null. With a null
                                            // list the new certificate is dropped, though the
                                            // picker is still popped.
                                            data.certList?.add(LangCertEntry(certNo, certScore))
                                            updateEntry()
                                            scrollToBottom()
                                            FragmentUtil.popFragment(activity.supportFragmentManager)
                                        }
                                    }
                                    .onExit { _, _ ->
                                        FragmentUtil.popFragment(activity.supportFragmentManager)
                                    }
                                    .options(options)
                                    .allSelected(allSelected.mapNotNull { it.certNo }.toList())
                            FragmentUtil.addOrShowFragmentToStack(activity.supportFragmentManager, "LanguageCertPickerFragment", R.id.fragment_container, fragment, null)
                        }
                    },
                    data.certList ?: emptyList(),
                    { options, allSelected, selectedEntry ->
                        (mView?.activity() as? AppCompatActivity)?.let { activity ->
                            val title = activity.getString(R.string.cp_language_certificate_title)
                            val fragment = LanguageCertPickerFragment.newInstance(title)
                            fragment.onSubmit { certNo, certScore ->
                                        mView?.apply {
                                            // Edits in place the first certificate whose certNo
                                            // matches the one the picker was opened on. For
                                            // example, opened on certNo "A" and submitted with "B"
                                            // and score "90", that entry becomes "B"/"90", while
                                            // later entries with certNo "A" stay untouched.
                                            for (entry in data.certList ?: emptyList<LangCertEntry>()) {
                                                if (TextUtils.equals(selectedEntry.certNo, entry.certNo)) {
                                                    entry.certNo = certNo
                                                    entry.desc = certScore
                                                    break
                                                }
                                            }
                                            updateEntry()
                                            scrollToBottom()
                                            FragmentUtil.popFragment(activity.supportFragmentManager)
                                        }
                                    }
                                    .onDelete { certNo, _ ->
                                        mView?.apply {
                                            // Removes the first certificate with the given certNo
                                            // from a copy, then assigns the copy back, so a null
                                            // certList becomes an empty list.
                                            val certList = mData?.certList.orEmpty().toMutableList().apply {
                                                for (entry in this) {
                                                    if (TextUtils.equals(entry.certNo, certNo)) {
                                                        remove(entry)
                                                        break
                                                    }
                                                }
                                            }
                                            mData?.certList = certList
                                            updateEntry()
                                            FragmentUtil.popFragment(activity.supportFragmentManager)
                                        }
                                    }
                                    .onExit { _, _ ->
                                        FragmentUtil.popFragment(activity.supportFragmentManager)
                                    }
                                    .options(options)
                                    .allSelected(allSelected.mapNotNull { it.certNo }.toList())
                                    .selected(selectedEntry)
                            FragmentUtil.addOrShowFragmentToStack(activity.supportFragmentManager, "LanguageCertPickerFragment", R.id.fragment_container, fragment, null)
                        }
                    },
            )
        }
    }

    override val data: LanguageEntry? get() {
        return mData
    }

    override val originalData: LanguageEntry? get() {
        return mOriginalData
    }

    /**
     * A non-null data is used as given, without a fetch. A null data falls through to the fetching
     * overload.
     */
    override fun loadEntry(resumeNo: String, sortId: String, data: LanguageEntry?, originalData: LanguageEntry?) {

        if (data == null) {
            loadEntry(resumeNo, sortId)


        } else {
            mResumeNo = resumeNo
            mSortId = sortId
            mData = data
            mOriginalData = originalData

            mView?.renderContent()
            updateEntry()
        }
    }

    /**
     * Fetches the language overview for the resume and selects the entry to edit. resumeNo and
     * sortId are stored first, even when no view is attached and the method returns without
     * fetching.
     */
    override fun loadEntry(resumeNo: String, sortId: String) {
        mResumeNo = resumeNo
        mSortId = sortId

        val view = mView ?: return
        val user = UserManager.instance.lastUserEvent.user

        view.renderLoading(true)
        mGetOverviewUseCase.execute(object : ErrorHandleDisposableObserver<GetLanguageOverviewResult>() {
            override fun onNext(result: GetLanguageOverviewResult) {
                super.onNext(result)

                mView?.apply {
                    if (!result.isSuccessful) {
                        val error = result.error
                        // An unsuccessful result shows the failure view, with a retry that repeats
                        // this same load.
                        ViewHelper.bindFailedView(error, mView!!) { loadEntry(resumeNo, sortId) }

                    } else {
                        val data = result.payload!!
                        val languageList = data.languageList

                        // Cleared and refilled on each load, so a retry does not duplicate
                        // entries. The !! means a successful payload must carry both a payload and
                        // a language list.
                        mSelectedEntry.clear()
                        mSelectedEntry.addAll(languageList!!)

                        // An empty sortId means a new entry, so an empty LanguageEntry is edited.
                        // Otherwise the entry whose sortId equals mSortId parsed as an Int is
                        // taken and removed from mSelectedEntry. For example, mSortId "3" selects
                        // the entry with sortId 3 and leaves the others in mSelectedEntry.
                        if (TextUtils.isEmpty(sortId)) {
                            mData = LanguageEntry.empty()
                        } else {
                            languageList.forEach {
                                try {
                                    mSortId?.apply {
                                        if (it.sortId == toIntOrNull()) {
                                            mData = it
                                            mSelectedEntry.remove(it)
                                        }
                                    }
                                } catch (e: NumberFormatException) {
                                    Timber.w(e, "Language sortId cannot be converted to int '%s'", mSortId)
                                }
                            }
                        }

                        // A null mData here means no entry matched the requested sortId and none
                        // was set before. That case is reported back to the caller as a deletion,
                        // and the screen closes.
                        if (mData != null) {
                            try {
                                // The clone, not the same reference, is stored so that hasModified
                                // can detect edits. If cloning throws, the earlier mOriginalData
                                // stays.
                                mOriginalData = mData?.clone() as LanguageEntry
                            } catch (e: Exception) {
                                Timber.w(e, "Cannot create clone of LanguageEntry")
                            }

                            renderContent()
                            updateEntry()

                        } else {
                            setReturnResult(
                                    Activity.RESULT_OK,
                                    Intent().apply {
                                        putExtra("ACTION_SIMPLE_POPUP", context().getString(R.string.cp_language_certificate_was_deleted))
                                        putExtra("ACTION_DELETE", "")
                                    }
                            )
                            closeView(null)
                        }
                    }
                }
            }

            // Transport errors show the error view, and both of its actions retry the same load.
            override fun onError(e: Throwable) {
                mView?.let { view ->
                    ViewHelper.bindErrorView(e, view,
                            { loadEntry(resumeNo, sortId) },
                            { loadEntry(resumeNo, sortId) },
                    )
                }

            }

            override fun onComplete() {
            }
        }, Language.Params.overview(user, resumeNo))
    }

    override fun viewDestroy() {
        mView = null
    }

    /**
     * Calls dispose on each of the four use cases the presenter holds.
     */
    override fun cleanup() {
        mGetOverviewUseCase.dispose()
        mAddUseCase.dispose()
        mRemoveUseCase.dispose()
        mUpdateUseCase.dispose()
    }

    /**
     * Empties the current entry's certificate list in place. It does not call updateEntry, so the
     * view is not re-rendered from here.
     */
    override fun clearCert() {
        mData?.run {
            certList?.clear()
        }
    }

    /**
     * Sends mData to the add use case when mSortId is empty, otherwise to update with mSortId. It
     * returns early when there is no view, no resumeNo or no logged-in user.
     */
    override fun onSave() {
        val view = mView ?: return
        val resumeNo = mResumeNo ?: return
        // The return inside apply is a non-local return from onSave, so a logged-out user aborts
        // the save before any request is made.
        val user = UserManager.instance.lastUserEvent.apply { if (!isLogin) return }.user

        view.renderLoading(false)
        if (TextUtils.isEmpty(mSortId)) {
            mAddUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val view = mView ?: return
                    // On success the result intent carries a popup message and the view closes. An
                    // unsuccessful result instead shows a failure popup and keeps the screen open.
                    if (result.isSuccessful) {
                        view.renderContent()
                        val intent = Intent()
                        intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_language_certificate_was_added))
                        view.setReturnResult(Activity.RESULT_OK, intent)
                        intent.putExtra("ACTION_ADD", "")
                        view.closeView(null)
                        return
                    }
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }

                override fun onError(e: Throwable) {
                    val view = mView ?: return
                    ViewHelper.bindErrorPopupView(e, view, null, null)
                }

                override fun onComplete() {
                }
            }, Language.Params.add(user, resumeNo, mData))

        } else {
            mUpdateUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val view = mView ?: return
                    if (result.isSuccessful) {
                        view.renderContent()
                        val intent = Intent()
                        intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_language_certificate_was_updated))
                        view.setReturnResult(Activity.RESULT_OK, intent)
                        intent.putExtra("ACTION_UPDATE", "")
                        view.closeView(null)
                        return
                    }
                    ViewHelper.bindFailedPopupView(result.error, view, null)
                }

                override fun onError(e: Throwable) {
                    val view = mView ?: return
                    ViewHelper.bindErrorPopupView(e, view, null, null)
                }

                override fun onComplete() {
                }
            }, Language.Params.update(user, resumeNo, mSortId, mData))
        }
    }

    /**
     * Removes the entry identified by mSortId. It needs a view, resumeNo, sortId and a logged-in
     * user, and returns silently otherwise.
     */
    override fun onDelete() {
        val view = mView ?: return
        val resumeNo = mResumeNo ?: return
        val sortId = mSortId ?: return
        val user = UserManager.instance.lastUserEvent.apply { if (!isLogin) return }.user

        view.renderLoading(false)
        mRemoveUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
            override fun onNext(result: SimpleResult) {
                super.onNext(result)
                val view = mView ?: return
                if (result.isSuccessful) {
                    view.renderContent()
                    val intent = Intent()
                    intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_language_certificate_was_deleted))
                    intent.putExtra("ACTION_DELETE", "")
                    view.setReturnResult(Activity.RESULT_OK, intent)
                    view.closeView(null)
                    return
                }
                ViewHelper.bindFailedPopupView(result.error, view, null)
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                ViewHelper.bindErrorPopupView(e, view, null, null)
            }

            override fun onComplete() {
            }
        }, Language.Params.delete(user, resumeNo, sortId, mData))
    }

    /**
     * True only when both the snapshot and the current entry exist and differ by equals. A missing
     * side counts as unmodified; for example, a failed clone on a first fetch leaves mOriginalData
     * null, so this returns false.
     */
    override fun hasModified(): Boolean {
        return mOriginalData.let { o -> o != null && mData.let { d -> d != null && o != d } }
    }
}
