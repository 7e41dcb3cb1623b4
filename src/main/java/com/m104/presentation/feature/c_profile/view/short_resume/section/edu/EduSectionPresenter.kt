/*
 * Holds the education section of a short resume as one editable ShortResumeEducationEntity. load
 * takes the first entity from the list, keeps a clone as the baseline for hasModify, renders the
 * fields, and gives the view callbacks that write the user's degree level and study status back
 * into mData. School and major changes arrive through setSchoolChange and setMajorChange. getEntry
 * hands back the edited entity wrapped in a list. setView must come before load, because rendering
 * and wiring the callbacks are skipped while mView is null.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.edu

import com.m104.presentation.R
import com.m104.presentation.domain.function.category.interactor.model.Major
import com.m104.presentation.feature.c_profile.domain.model.EduEntry
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeEducationEntity
import com.m104.presentation.feature.c_profile.domain.model.alias.SearchSchoolResult
import com.m104.presentation.model.User

import javax.inject.Inject

import timber.log.Timber

class EduSectionPresenter @Inject constructor() : EduSectionContract.Presenter {

    private var mView: EduSectionContract.View? = null
    /**
     * Baseline copy taken at load time; hasModify compares it with mData.
     */
    private var mOriginalData = ShortResumeEducationEntity()
    /**
     * Working entity that the callbacks and setters mutate in place; after load it is the same
     * object as the caller's first list element.
     */
    var mData = ShortResumeEducationEntity()
        private set

    // Set

    override fun setView(view: EduSectionContract.View) {
        mView = view
    }

    // Load & Render

    override fun load(user: User?, data: List<ShortResumeEducationEntity>) {
        // With an empty list, both mData and mOriginalData stay default entities, so nothing
        // counts as modified until the user edits.
        if (data.isNotEmpty()) {
            mData = data.first()
            try {
                // A separate copy is needed because mData is edited in place; if cloning fails,
                // mOriginalData keeps its previous value.
                mOriginalData = mData.clone() as ShortResumeEducationEntity
            } catch (e: CloneNotSupportedException) {
                Timber.w(e, "Cannot create clone of ShortResumeEducationEntity")
            }
        }
        mView?.let { view ->
            renderView(mData)
            val presenter = this
            // The first callback handles degree-level picks and the second handles study-status
            // picks; both write into presenter.mData, which is why the presenter is captured.
            view.renderEduView({ degreeLevel ->

                // High school and college degrees use the general education major
                if (degreeLevel.toInt().toString() == EduEntry.DegreeLevel.HighSchool.key(view.context()) ||
                        degreeLevel.toInt().toString() == EduEntry.DegreeLevel.College.key(view.context()) ) {

                    // The general-education name is always rendered, but it is stored only when
                    // mData.major is non-null.
                    val generalEdu = view.context().getString(R.string.cp_msg_general_education)
                    presenter.mData.major?.majorName = generalEdu
                    view.renderMajorName(generalEdu)
                }
                presenter.mData.degreeLevel = degreeLevel.toInt()

            }, { studyStatus ->
                when (studyStatus.key.toInt()) {
                    // Keys 1 and 2 go straight into degreeStatus. Keys 3 to 5 collapse into
                    // degreeStatus 3, with studyStatus set to the key minus 2, so key 5 gives
                    // degreeStatus 3 and studyStatus 3. Any other key changes nothing.
                    1, 2 -> presenter.mData.degreeStatus = studyStatus.key.toInt()
                    3, 4, 5 -> {
                        presenter.mData.degreeStatus = 3
                        presenter.mData.studyStatus = studyStatus.key.toInt() - 2
                    }

                }
            })
        }
    }

    private fun renderView(data: ShortResumeEducationEntity) {
        mView?.let { view ->
            view.renderSchoolName(data.schoolName ?: "")
            // A degreeLevel of 0 renders as an empty label instead of looking it up.
            view.renderEduDegree(if (data.degreeLevel == 0) "" else EduEntry.DegreeLevel.ofLabel(view.context(), data.degreeLevel))
            view.renderMajorName(data.major?.majorName ?: "")

            // Reverses the mapping in the status callback. For example, degreeStatus 3 with
            // studyStatus 2 selects "4". degreeStatus 3 with studyStatus 0 selects nothing, and so
            // does any value outside 1 to 3.
            var studyStatus = ""
            when {
                data.degreeStatus in 1..2 -> studyStatus = data.degreeStatus.toString()
                data.degreeStatus == 3 && data.studyStatus != 0 -> studyStatus = (data.studyStatus + 2).toString()
            }
            view.selectedStudyStatus(studyStatus)
        }
    }

    override fun hasModify(): Boolean {
        // Relies on the entity's equality, so even a cloned but unchanged entity reports no
        // change.
        return mOriginalData != mData
    }

    override fun getEntry(): List<ShortResumeEducationEntity> {
        // Builds a new list on each call, but it holds the live mData object, not a copy.
        return mutableListOf(mData)
    }

    // Logic, Presenter

    override fun setMajorChange(major: Major) {
        // Does nothing when the entity has no major object.
        mData.major?.majorName = major.name
    }

    override fun setSchoolChange(schoolData: SearchSchoolResult.Data) {
        mData.schoolName = schoolData.schoolName
        mData.schoolId = schoolData.schoolNo
    }

    override fun viewDestroy() {
        // Later renders are skipped, but callbacks already handed to the view still write into
        // mData.
        mView = null
    }

    override fun viewReady() {
    }

    override fun cleanup() {

    }
}
