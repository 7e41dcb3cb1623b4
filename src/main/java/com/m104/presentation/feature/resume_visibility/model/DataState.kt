/*
 * Holds the screen's editable state: a default resume setting as loaded and a separately editable
 * selected copy. setDefaultResumeVisibility builds the selected copy, the typed setters change it,
 * and hasUpdate compares it with the default to tell whether anything changed. notifyUpdate pushes
 * the whole object to subscribers of observable.
 */
package com.m104.presentation.feature.resume_visibility.model

import com.m104.presentation.domain.function.user.interactor.model.GetResumeSettingResult
import com.m104.presentation.domain.function.user.interactor.model.ResumeBaseModel
import com.m104.presentation.domain.function.user.interactor.model.ResumeOpenStatus
import com.m104.presentation.domain.model.AvailableResume
import com.m104.presentation.internal.di.PerActivity
import com.m104.presentation.model.User

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import javax.inject.Inject

/**
 * Scoped per activity, so every class injected in the same activity shares this one instance and
 * its state.
 */
@PerActivity
class DataState @Inject constructor() {

    var user: User? = null

    /**
     * Baseline for hasUpdate; only setDefaultResumeVisibility can assign it.
     */
    var defaultResumeVisibility: GetResumeSettingResult.Data? = null
        private set
    var selectedResumeVisibility: GetResumeSettingResult.Data? = null
        private set

    /**
     * Both fields override the default resume when the selected copy is built; when filled,
     * offToOnResumeNo also forces the status to OPEN.
     */
    @JvmField
    var offToOnResumeNo = ""
    @JvmField
    var offToOnResumeName = ""
    /**
     * A PublishSubject does not replay, so a subscriber sees only the notifyUpdate calls made
     * after it subscribes.
     */
    val observable: Subject<DataState> = PublishSubject.create<DataState>()

    fun notifyUpdate() {
        observable.onNext(this)
    }

    /**
     * With overwriteSelected false, only the baseline is replaced and the previous selection
     * stays, so hasUpdate then compares the new default with the old selection.
     */
    fun setDefaultResumeVisibility(settings: GetResumeSettingResult.Data, overwriteSelected: Boolean): DataState {

        defaultResumeVisibility = settings
        if (overwriteSelected) {

            val defaultResume = settings.activeResumeModel
            // A new AvailableResume is filled field by field, so editing the selection never
            // changes the default's activeResumeModel.
            val selectedResume = AvailableResume()
            selectedResume.isOpen = defaultResume.isOpen
            selectedResume.isMaster = defaultResume.isMaster
            selectedResume.isIncomplete = defaultResume.isIncomplete
            selectedResume.appearDate = defaultResume.appearDate
            selectedResume.resumeType = defaultResume.resumeType
            selectedResume.status = defaultResume.status
            selectedResume.name =
                if (offToOnResumeName.isEmpty()) defaultResume.name else offToOnResumeName
            selectedResume.resumeNo =
                if (offToOnResumeNo.isEmpty()) defaultResume.resumeNo else offToOnResumeNo

            // Example: offToOnResumeNo "R1" gives status OPEN and resumeNo "R1". An empty
            // offToOnResumeNo keeps settings.status and the default resume number. The name is
            // chosen separately from offToOnResumeName.
            val selectedResumeStatus: ResumeOpenStatus =
                if (offToOnResumeNo.length > 0) ResumeOpenStatus.OPEN else settings.status
            selectedResumeVisibility = settings.copy(
                status = selectedResumeStatus,
                activeResumeModel = selectedResume
            )
        }
        return this
    }

    /**
     * Each getter returns 0 while no selection exists, and each setter then does nothing but still
     * returns this for chaining.
     */
    val selectedInsurance: Int
        get() = selectedResumeVisibility?.insuranceChoice ?: 0

    fun setSelectedInsurance(selectedInsurance: Int): DataState {
        selectedResumeVisibility?.let { it.insuranceChoice = selectedInsurance }
        return this
    }

    val selectedMarketing: Int
        get() = selectedResumeVisibility?.marketingChoice ?: 0

    fun setSelectedMarketing(selectedMarketing: Int): DataState {
        selectedResumeVisibility?.let { it.marketingChoice = selectedMarketing }
        return this
    }

    val selectedFuneral: Int
        get() = selectedResumeVisibility?.funeralChoice ?: 0

    fun setSelectedFuneral(selectedFuneral: Int): DataState {
        selectedResumeVisibility?.let { it.funeralChoice = selectedFuneral }
        return this
    }

    val jobJournalChoice: Int
        get() = selectedResumeVisibility?.jobJournalChoice ?: 0

    fun setCheckedJobJournal(checkedJobJournal: Int): DataState {
        selectedResumeVisibility?.let { it.jobJournalChoice = checkedJobJournal }
        return this
    }

    val completeResumes: List<ResumeBaseModel>
        get() = selectedResumeVisibility?.completeResumes ?: emptyList()

    /**
     * False when either side is null; otherwise true when the two Data values are not equal.
     */
    fun hasUpdate(): Boolean {
        return defaultResumeVisibility?.let { default ->
            selectedResumeVisibility != null && default != selectedResumeVisibility
        } ?: false
    }

    override fun toString(): String {
        return "DataState{" +
                "user=" + user +
                ", defaultResumeVisibilitySetting=" + defaultResumeVisibility +
                ", selectedResumeVisibilitySetting=" + selectedResumeVisibility +
                ", offToOnResumeNo='" + offToOnResumeNo + '\'' +
                ", offToOnResumeName='" + offToOnResumeName + '\'' +
                ", observable=" + observable +
                '}'
    }
}
