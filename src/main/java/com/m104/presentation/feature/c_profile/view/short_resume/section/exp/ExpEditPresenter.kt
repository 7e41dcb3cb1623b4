/*
 * Edits one job-experience entity for the short resume. load adopts the given entity, clones it as
 * the baseline for hasModify, renders the fields, and wires view callbacks that write edits
 * straight into mData. The text "1900-01" marks an unset date: it is never rendered, a cancelled
 * picker stores it, and checkValidData writes it into dates it normalises. getData returns the
 * live entity, so callers see every change made so far.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import android.text.TextUtils

import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity

import java.util.Locale

import timber.log.Timber

class ExpEditPresenter : ExpEditContract.Presenter {

    private var mView: ExpEditContract.View? = null
    private var mOriginalData = ShortResumeJobExperienceEntity()
    /**
     * Always assigned in init, so it is never read before initialisation.
     */
    private lateinit var mData: ShortResumeJobExperienceEntity

    init {
        mData = ShortResumeJobExperienceEntity()
    }

    // Set

    override fun setView(view: ExpEditContract.View) {
        mView = view
    }

    // Load & Render

    override fun load(entity: ShortResumeJobExperienceEntity?) {
        // With a null entity, the empty entity created in init is edited instead.
        if (null != entity) {
            mData = entity
            try {
                // A separate copy is needed because mData is the caller's object and is edited in
                // place; if cloning fails, the baseline stays a default entity.
                mOriginalData = mData.clone() as ShortResumeJobExperienceEntity
            } catch (e: CloneNotSupportedException) {
                Timber.w(e, "Cannot create clone of ShortResumeJobExperienceEntity")
            }
        }
        // Renders the current values before handing over the callbacks; nothing happens if no view
        // is set.
        renderView()
        mView?.let { view ->
            val presenter = this
            view.renderExpView(
                    { orgName, _, _ -> presenter.mData.firmName = orgName },
                    { jobTitle -> presenter.mData.jobName = jobTitle },
                    {
                        // If the start date is unset, the picker opens at the end date instead.
                        val dateInit = if (TextUtils.equals("1900-01", presenter.mData.startDate)) presenter.mData.endDate else presenter.mData.startDate
                        view.renderDatePicker(dateInit, { year, month, day ->
                            val sdf = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1)
                            mView?.renderStartDateView(sdf)
                            presenter.mData.startDate = sdf
                        },
                                {
                                    // Cancelling clears the shown start date and stores the unset
                                    // marker.
                                    mView?.renderStartDateView("")
                                    presenter.mData.startDate = "1900-01"
                                })
                    },
                    {
                        // The same as the start picker, mirrored: an unset end date opens the
                        // picker at the start date.
                        val dateInit = if (TextUtils.equals("1900-01", presenter.mData.endDate)) presenter.mData.startDate else presenter.mData.endDate

                        view.renderDatePicker(dateInit, { year, month, day ->
                            val sdf = String.format(Locale.TAIWAN, "%d-%02d", year, month + 1)
                            mView?.renderEndDateView(sdf)
                            presenter.mData.endDate = sdf
                        },
                                {
                                    mView?.renderEndDateView("")
                                    presenter.mData.endDate = "1900-01"
                                })
                    },
                    { isStillWorkHere -> presenter.mData.isStillWork = isStillWorkHere }
            )
        }
    }

    private fun renderView() {
        mView?.let { view ->
            view.renderOrgNameView(mData.firmName ?: "")
            view.renderJobTitleView(mData.jobName ?: "")

            // An unset start date leaves the field untouched, and a null start date renders as
            // empty.
            if ("1900-01" != mData.startDate)
                view.renderStartDateView(mData.startDate ?: "")

            // While still working, only the checkbox is rendered and the end date is not shown.
            if (mData.isStillWork) {
                view.renderStillWorkHereView(mData.isStillWork)
            } else if ("1900-01" != mData.endDate) {
                view.renderEndDateView(mData.endDate ?: "")
            }
        }
    }

    override fun hasModify(): Boolean {
        return mOriginalData != mData
    }

    override fun getData(): ShortResumeJobExperienceEntity {
        // Returns the live entity, which is the object passed to load when one was given.
        return mData
    }

    override fun viewDestroy() {
        mView = null
    }

    override fun checkValidData() {
        // Three cases are covered. If both dates are missing or unset, both become "1900-01". If
        // the start is missing but an end exists, the end is cleared only when isStillWork is
        // true. If a start exists and isStillWork is true, the end is cleared: start "2019-03",
        // end "2020-05" gives end "1900-01". Any other combination is left unchanged.
        if (TextUtils.isEmpty(mData.startDate) || "1900-01" == mData.startDate) {
            if (TextUtils.isEmpty(mData.endDate) || "1900-01" == mData.endDate) {
                mData.startDate = "1900-01"
                mData.endDate = "1900-01"
            } else if (mData.isStillWork) {
                mData.endDate = "1900-01"
            }
        } else if (mData.isStillWork) {
            mData.endDate = "1900-01"
        }
    }

    override fun viewReady() {
    }

    override fun cleanup() {

    }
}
