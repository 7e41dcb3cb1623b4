/*
 * Keeps the entry being edited and a baseline copy for CustomBlockFragment. loadEntry stores both,
 * then asks the view to show content and renderEntry. hasModified compares the two with equals.
 */
package com.m104.presentation.feature.c_profile.view.custom.block

import com.m104.presentation.feature.c_profile.domain.model.CustomV2BaseEntry

import javax.inject.Inject

import timber.log.Timber

class CustomBlockPresenter @Inject constructor() : CustomBlockContract.Presenter {

    companion object {
        val TAG_LOG = CustomBlockPresenter::class.simpleName
    }

    private var mView: CustomBlockContract.View? = null

    private var mData: CustomV2BaseEntry? = null

    private var mOriginalData: CustomV2BaseEntry? = null

    override fun setView(view: CustomBlockContract.View?) {
        mView = view
    }

    /**
     * Falls back to an empty entry, so the view never receives null.
     */
    private fun updateEntry() {
        val data = mData ?: CustomV2BaseEntry()
        mView?.renderEntry(data)
    }

    override fun viewReady() {}

    override fun getData(): CustomV2BaseEntry? = mData

    override fun getOriginalData(): CustomV2BaseEntry? = mOriginalData

    /**
     * A non-null data without originalData goes to the single-argument overload, which clones it.
     * Otherwise originalData is the baseline, and data, or a copy of originalData when data is
     * null, is the working entry.
     */
    override fun loadEntry(data: CustomV2BaseEntry?, originalData: CustomV2BaseEntry?) {
        if (data != null && originalData == null) {
            loadEntry(data)
            return
        }
        mData = data ?: try {
            originalData?.clone() as CustomV2BaseEntry?
        } catch (e: CloneNotSupportedException) {
            Timber.w(e, "Cannot create clone of CustomV2Entry")
            originalData
        }
        mOriginalData = originalData

        mView?.renderContent()
        updateEntry()
    }


    override fun loadEntry(entity: CustomV2BaseEntry?) {
        // Nothing is stored while no view is attached. If cloning fails, the previous baseline is
        // kept.
        mView?.run {
            val entity = entity ?: CustomV2BaseEntry()
            mData = entity
            try {
                mOriginalData = entity.clone() as CustomV2BaseEntry
            } catch (e: CloneNotSupportedException) {
                Timber.w(e, "Cannot create clone of CustomV2Entry")
            }
            renderContent()
            updateEntry()
        }
    }

    override fun hasModified(): Boolean {
        // A null on either side counts as not modified.
        return mOriginalData != null && mData != null && mOriginalData != mData
    }

    override fun cleanup() {}

    override fun viewDestroy() {}
}
