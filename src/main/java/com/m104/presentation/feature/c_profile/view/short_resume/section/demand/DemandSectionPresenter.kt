/*
 * Holds the job-requirement data for the short resume's demand section and keeps a view in step
 * with it. load stores the entity, snapshots a clone as a baseline, pushes each field into the
 * view and wires view callbacks that write back into the same entity. Area and job-category taps
 * open picker screens, and their results are parsed from the returned intent into id lists and
 * comma-joined labels. hasModify compares the live entity with the baseline. setView must come
 * before load for the view to be filled, and viewDestroy detaches it.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.demand

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobRequirementEntity
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.model.FilterType
import timber.log.Timber

class DemandSectionPresenter : DemandSectionContract.Presenter {

    private var view: DemandSectionContract.View? = null
    /**
     * Live entity that the view callbacks edit in place; getEntry hands out this same object, not
     * a copy.
     */
    private var data: ShortResumeJobRequirementEntity = ShortResumeJobRequirementEntity()
    /**
     * Baseline for hasModify; if cloning fails it keeps its previous value, which is an empty
     * entity on the first load.
     */
    private var originalData: ShortResumeJobRequirementEntity = ShortResumeJobRequirementEntity()

    override fun setView(view: DemandSectionContract.View) {
        this.view = view
    }

    override fun load(data: ShortResumeJobRequirementEntity) {
        this.data = data
        try {
            // The clone is taken before any callback can edit data, so right after load the two
            // start out matching.
            originalData = data.clone() as ShortResumeJobRequirementEntity
        } catch (e: CloneNotSupportedException) {
            Timber.w(e, "Cannot create clone of ShortResumeJobRequirementEntity")
        }
        view?.apply {
            handleAreaCatView(data.areaCat)
            handleJobCatView(data.jobCat)
            selectDesireJobRole(data.role.orEmpty())
            selectDesireJobShift(data.workInterval.orEmpty())
            renderOtherShiftView(data.workIntervalDesc.orEmpty())
            selectAcceptShift(data.acceptShift)

            // Role and shift selections are copied and sorted before storing, so the stored order
            // never depends on the order of picking: [3, 1] is kept as [1, 3], and a null
            // selection becomes an empty list.
            renderDemandView(
                onAreaChanged = { actionAreaMenu() },
                onJobCatChanged = { actionJobCatMenu() },
                onJobTypeChanged = {
                    data.role = it.orEmpty().toMutableList().also { role -> role.sort() }
                },
                onJobShiftChanged = { data.workInterval = it.orEmpty().toMutableList().also { workInt -> workInt.sort() } },
                onAcceptShiftChanged = { data.acceptShift = it },
            )
        }
    }

    override fun hasModify(): Boolean {
        // Relies on the entity's equals, so edits from the callbacks, the pickers or
        // updateOtherShift all show up here.
        return originalData != data
    }

    override val entry: ShortResumeJobRequirementEntity get() {
        return data
    }

    override fun onClickedOtherShift() {
        view?.apply {
            openOtherShiftPage(data.workIntervalDesc.orEmpty())
        }
    }

    /**
     * Receives the text returned from the other-shift page, stores it and redraws the summary.
     */
    override fun updateOtherShift(otherShift: String) {
        data.workIntervalDesc = otherShift
        view?.apply {
            renderOtherShiftView(otherShift)
        }
    }

    private fun actionAreaMenu() {
        // Returns early when no view is attached, for example after viewDestroy.
        val view = view ?: return
        val id = REQUEST_CODE_JOB_CAT
        val ids: MutableList<String> = arrayListOf()
        data.areaCat.orEmpty().forEach {
            ids.add(it)
        }
        // The current area ids are wrapped as the picker's preselection under the location key.
        val keyList = FilterType.Type.Location.key()
        val paramsMap = SearchFilterPickerHelper.createParamsMap(keyList, ids)
        SearchFilterPickerHelper.locationPicker(view,
            object: PickFilter.LocationFilter {
                override fun title(): String {
                    return view.context().getString(R.string.cp_txt_area_options_title)
                }
                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return paramsMap
                }
                override fun enableRecommend(): Boolean {
                    return true
                }
                override fun maxSelected(): Int {
                    // The picker allows at most six areas.
                    return 6
                }
            },
            id,
            { resultCode, to, intent ->
                if (resultCode == id && to == Activity.RESULT_OK) {
                    // A missing intent gives an empty map, and any failure reading or casting the
                    // extra is caught by runCatching and also ends as an empty map.
                    val hashMap: Map<String, List<Map.Entry<String, String>>> = kotlin.runCatching {
                        intent?.let {
                            IntentCompat.getSerializableExtra(intent, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>?
                        } ?: mapOf()
                    }.getOrNull() ?: mutableMapOf()
                    val ll: MutableList<String> = arrayListOf()
                    // Every picked entry adds its key to ll and its value to the label. For
                    // example, entries a→X and b→Y give ids [a, b] and the label "X,Y". An absent
                    // or empty list gives an empty label and an empty id list, which clears the
                    // stored areas.
                    val desc = if (hashMap.containsKey(FilterType.Type.Location.key))
                        hashMap[FilterType.Type.Location.key].orEmpty().ifEmpty { null }?.let {
                            it.forEach { action ->
                                ll.add(action.key)
                            }
                            it.map { vv ->
                                vv.value
                            }.joinToString(",") { vv -> vv }
                        }.orEmpty()
                    else ""
                    data.areaCat = ll
                    view.renderAreaView(desc)
                }
            }
        )
    }

    private fun actionJobCatMenu() {
        val view = view ?: return
        val id = REQUEST_CODE_JOB_CAT
        val keyList = FilterType.Type.ShortResume.key()
        // The preselection comes from getEntry, which returns the same data object.
        val paramsMap = SearchFilterPickerHelper.createParamsMap(keyList, entry.jobCat.orEmpty())
        SearchFilterPickerHelper.pickerByShortResume(view,
            object :PickFilter.ShortResumeFilter {
                override fun title(): String {
                    return view.context().getString(R.string.cp_msg_expected_job_cluster)
                }

                override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                    return paramsMap
                }

                override fun enableMasterExclusive(): Boolean {
                    return true
                }

                override fun enableRecommend(): Boolean {
                    return true
                }

                override fun maxSelected(): Int {
                    // The picker allows at most five job categories.
                    return 5
                }
            },
            id,
            { resultCode, to, intent ->
                if (resultCode == id && to == Activity.RESULT_OK) {
                    val hashMap: Map<String, List<Map.Entry<String, String>>> = kotlin.runCatching {
                        intent?.let {
                            IntentCompat.getSerializableExtra(intent, "result_selected", HashMap::class.java) as HashMap<String, List<Map.Entry<String, String>>>?
                        } ?: mapOf()
                    }.getOrNull() ?: mutableMapOf()
                    val ll: MutableList<String> = arrayListOf()
                    // Uses the same parsing as the area picker, but keyed by keyList.
                    val desc = if (hashMap.containsKey(keyList))
                        hashMap[keyList].orEmpty().ifEmpty { null }?.let {
                            it.forEach { action ->
                                ll.add(action.key)
                            }
                            // the "0" entry is kept in the ids but left out of the label
                            it.filter { action ->
                                action.key != "0"
                            }.map { vv ->
                                vv.value
                            }.joinToString(",") { vv -> vv }
                        }.orEmpty()
                    else ""
                    data.jobCat = ll
                    view.renderDesireJobCat(desc)
                }
            }
        )
    }

    private fun handleAreaCatView(areaCatIdList: List<String>?) {
        // A null list leaves the current area text unchanged, while an empty list renders an empty
        // label.
        if (areaCatIdList == null) {
            return
        }

        view?.apply {
            // The helper maps the ids to display labels, which are then joined with commas.
            val label = SearchFilterPickerHelper.getFilterValueLabel(
                FilterType.Type.Location.key,
                areaCatIdList
            )

            renderAreaView(label.joinToString(","))
        }
    }

    private fun handleJobCatView(jobCatIdList: List<String>?) {
        if (jobCatIdList == null) {
            return
        }
        view?.apply {
            // Works the same way as handleAreaCatView, but builds its labels under the JobTitle
            // key.
            val label = SearchFilterPickerHelper.getFilterValueLabel(
                FilterType.Type.JobTitle.key,
                jobCatIdList
            )

            renderDesireJobCat(label.joinToString(","))
        }
    }

    override fun viewDestroy() {
        // Later clicks and loads no longer reach a view, but a picker that is already open still
        // holds the view it captured.
        view = null
    }

    override fun viewReady() {
        // do nothing
    }

    override fun cleanup() {
        // do nothing
    }
    companion object {
        /**
         * Passed as the request code to both pickers and checked against the result code in their
         * callbacks.
         */
        const val REQUEST_CODE_JOB_CAT = 100

    }
}
