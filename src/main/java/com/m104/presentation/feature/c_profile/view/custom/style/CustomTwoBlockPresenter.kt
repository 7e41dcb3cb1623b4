/*
 * Keeps the CustomV2Entry being edited in mData and a cloned snapshot in mOriginalData, which is
 * taken at load time. setView must come before loadEntry, because loading only clones and renders
 * when a view is attached. The view edits the entry through the title callback built in
 * updateEntry. hasModified then compares the live entry with the snapshot.
 */
package com.m104.presentation.feature.c_profile.view.custom.style

import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry
import com.m104.presentation.feature.c_profile.domain.model.CustomV2Entry
import javax.inject.Inject
import timber.log.Timber

class CustomTwoBlockPresenter @Inject constructor() :
    CustomTwoBlockContract.Presenter {

    private var mView: CustomTwoBlockContract.View? = null
    private var mResumeNo: String? = null
    private var mSortId: String? = null
    private var mData: CustomV2Entry? = null
    private var mOriginalData: CustomV2Entry? = null

    override fun setView(view: CustomTwoBlockContract.View?) {
        mView = view
    }

    private fun updateEntry() {
        mView?.let {
            // The title callback writes into mData, not into the fallback entry. It stores null
            // text as an empty string and copies the title onto the first item when the list is
            // non-empty.
            val entry = mData ?: CustomV2Entry()

            it.renderEntry(
                data = entry,
                onTitleChanged = { text ->
                    mData?.let { d ->
                        d.title = text ?: ""
                        if (d.itemList.size > 0) {
                            (d.itemList[0] as CustomV2BaseEntry).title = d.title
                        }
                    }
                },
            )
        }
    }

    override fun getData(): CustomV2Entry? {
        return mData
    }

    override fun getOriginalData(): CustomV2Entry? {
        return mOriginalData
    }

    /**
     * data wins over originalData. When both are null nothing is loaded and all fields keep their
     * previous values.
     */
    override fun loadEntry(resumeNo: String, sortId: String?, data: CustomV2Entry?, originalData: CustomV2Entry?) {
        if (data != null) {
            loadEntry(resumeNo, sortId, data)
            return
        } else if (originalData != null) {
            loadEntry(resumeNo, sortId, originalData)
            return
        }
    }

    override fun loadEntry(resumeNo: String, sortId: String?, data: CustomV2Entry?) {
        mResumeNo = resumeNo
        mSortId = sortId
        // After this line mData is never null: a null argument becomes a fresh empty entry.
        mData = data ?: CustomV2Entry()

        mView?.let { view ->
            view.renderLoading(true)
            try {
                // Without a view this block is skipped, so the snapshot from an earlier load stays
                // in place. If cloning fails, the failure is only logged and the previous snapshot
                // is also kept.
                mOriginalData = (mData as CustomV2Entry).clone() as CustomV2Entry
            } catch (e: CloneNotSupportedException) {
                Timber.w(e, "Cannot create clone of CustomV2Entry")
            }
            view.renderContent()
            updateEntry()
        }
    }

    override fun hasModified(): Boolean {
        // Returns false until a snapshot exists. Otherwise the result rests on CustomV2Entry's
        // equals.
        return mOriginalData != null && mData != null && mOriginalData != mData
    }


    override fun viewReady() {
        // do nothing
    }

    override fun viewDestroy() {
        // do nothing
    }

    override fun cleanup() {
    }

    companion object {
        val TAG_LOG = CustomPresenter::class.simpleName
    }
}
