/*
 * Edits the job-search conditions of one resume, keeping a working DemandEntry that the screen's
 * field callbacks and pickers change in place. loadEntry fills that entry, either from the caller
 * or from Demand.Get, and takes a clone of it into originalData so that hasModified can compare
 * the two. updateEntry then gives the view the entry plus one callback per field, and each
 * callback either stores the value or opens a picker fragment or a text editor that writes back
 * into the entry and re-renders its label. onSave sends the whole working entry through
 * Demand.Update, and updateLayoutConfig separately saves the demand section's layout setting.
 * setView must run before any load, because every method returns early without a view; viewDestroy
 * only drops the view and cleanup disposes the use cases.
 */
package com.m104.presentation.feature.c_profile.view.demand

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.annimon.stream.Stream
import com.google.firebase.analytics.FirebaseAnalytics
import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.config.html.InputField
import com.m104.presentation.feature.c_profile.domain.interactor.Demand
import com.m104.presentation.feature.c_profile.domain.interactor.GetResumePreviewData
import com.m104.presentation.feature.c_profile.domain.interactor.LayoutConfig
import com.m104.presentation.feature.c_profile.domain.model.DemandEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetDemandDataResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetLayoutConfigResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.fragment.FutureDatePickerFragment
import com.m104.presentation.feature.c_profile.view.fragment.ResumeSalaryPickerFragment
import com.m104.presentation.feature.c_profile.view.layoutconfig.model.RemoteLayoutConfigData
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.feature.picker.PickFilter
import com.m104.presentation.feature.picker.SearchFilterPickerHelper
import com.m104.presentation.feature.picker.model.RecommendCategoryParam
import com.m104.presentation.firebase.analytics.FADef
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.FilterType
import com.m104.presentation.model.SimpleResult
import java.util.HashMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Scoped per fragment and built by injection, with one use case for each remote operation. The
 * presenter holds no lock: all state is plain fields that the callbacks below read and change.
 */
@PerFragment
class DemandEditPresenter @Inject constructor(
    private val getDemandEntryUseCase: Demand.Get,
    private val updateDemandEntryUseCase: Demand.Update,
    private val layoutConfigUseCase: LayoutConfig.Get,
    private val updateDemandLayoutUseCase: LayoutConfig.UpdateDemand,
    private val getResumePreviewDataUseCase: GetResumePreviewData,
    private val firebaseAnalytics: FirebaseAnalytics
) : DemandEditContract.Presenter {

    /**
     * Nullable because async results may arrive after viewDestroy. Every callback re-reads this
     * field instead of trusting an earlier capture, and stops when it is null.
     */
    private var view: DemandEditContract.View? = null
    /**
     * The working entry that every field callback and picker changes in place. onSave sends it as
     * is, and getData hands out this same instance.
     */
    private var data: DemandEntry? = null
    /**
     * Snapshot taken right after a network load, or passed in by the caller. hasModified treats a
     * null here as "not modified".
     */
    private var originalData: DemandEntry? = null
    /**
     * Set by both loadEntry overloads. While it is null, onSave and openTextBlockInput return
     * without doing anything.
     */
    private var resumeNo: String? = null

    override fun setView(view: DemandEditContract.View) {
        this.view = view
    }

    /**
     * Hands the current entry and a fixed, ordered set of lambdas to renderEntry, so the position
     * of each lambda decides which field it serves and must match the View's parameter order. If
     * data or view is null, nothing is rendered. Each lambda closes over this entry instance, so
     * it writes into the object that was current when updateEntry ran.
     */
    private fun updateEntry() {
        data?.let { entry ->
            view?.run {
                renderEntry(
                    entry,
                    {
                        // The selection is sorted in place before it is stored, so picking the
                        // same options in a different order yields the same list.
                        entry.jobType = it.sorted()
                    },
                    {
                        // Location picker. The current codes are preselected, at most 6 can be
                        // chosen, and recommendations are on. On RESULT_OK the picked codes and
                        // labels replace those in the entry.
                        this@DemandEditPresenter.view?.let { view ->
                            val key = FilterType.Type.Location.key()
                            // Builds the preselection map under the location filter key from the
                            // codes already stored in the entry.
                            val params = SearchFilterPickerHelper.createParamsMap(
                                key,
                                entry.workingLocationList
                            )
                            SearchFilterPickerHelper.locationPicker(
                                view,
                                object : PickFilter.LocationFilter {
                                    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                                        return params
                                    }

                                    override fun maxSelected(): Int {
                                        return 6
                                    }

                                    override fun enableRecommend(): Boolean {
                                        return true
                                    }
                                },
                                TYPE_LOCATION
                            ) { _, resultCode, data ->
                                if (this@DemandEditPresenter.view != null
                                    && resultCode == Activity.RESULT_OK
                                ) {
                                    // The picker returns a map keyed by filter key. Each value is
                                    // a list of entries mapping a code to its label.
                                    val picked = data.getSerializableExtra("result_selected") as? HashMap<String, *>
                                    val pickedValues = mutableListOf<String>()
                                    val pickedLabels: String
                                    if (picked != null) {
                                        val list = picked[key] as? List<*>
                                        // A missing map, a missing key or an empty list all clear
                                        // the selection: the code list becomes empty and the label
                                        // becomes "".
                                        if (list.isNullOrEmpty()) {
                                            pickedLabels = ""
                                        } else {
                                            // Keys become the stored codes and values the shown
                                            // labels. For example, entries a→"A" and b→"B" give
                                            // codes [a, b] and the label "A,B".
                                            pickedValues.addAll(Stream.of(list).map { (it as MutableMap.MutableEntry<String, String>).key }.toList())
                                            pickedLabels = TextUtils.join(
                                                ",", Stream.of(list)
                                                    .map { (it as MutableMap.MutableEntry<String, String>).value }.toList()
                                            )
                                        }
                                    } else {
                                        pickedLabels = ""
                                    }
                                    entry.workingLocationList = pickedValues
                                    entry.workingLocationName = pickedLabels
                                    this@DemandEditPresenter.view?.renderWorkingLocation(pickedLabels)
                                    // The analytics event name has a suffix that depends on
                                    // whether the picker reports that recommended items were among
                                    // those chosen.
                                    val type = if (data.getBooleanExtra("has_contain_recommend_category_items", false)) "有選推薦" else "沒選推薦"
                                    FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]求職條件-地區-$type")
                                }
                            }
                        }
                    },
                    {
                        // Opens the salary picker only when the hosting activity is an
                        // AppCompatActivity; otherwise the tap does nothing. The picker is preset
                        // with the entry's current salary type and amount.
                        this@DemandEditPresenter.view?.let {
                            val activity = it.activity()
                            if (activity is AppCompatActivity) {
                                val fragment = ResumeSalaryPickerFragment.newInstance(it.context().getString(R.string.cp_txt_expected_salary))
                                    .defaultOption(entry.salaryType, entry.startingSalary)
                                    .onSubmit { salaryType, dollar, label ->

                                        entry.salaryType = salaryType
                                        // Only salary types 4 to 6 store the picked amount and
                                        // prefix the label with the type's own label. For example,
                                        // type 5 with label "30,000" renders "<type label>
                                        // 30,000". Other types keep the old startingSalary and
                                        // show only the picker label, though salaryType is always
                                        // updated.
                                        if (salaryType in 4..6) {
                                            entry.startingSalary = dollar
                                            this@DemandEditPresenter.view?.renderDesireSalary(
                                                DemandEntry.SalaryType.ofLabel(this@DemandEditPresenter.view?.context(), salaryType) + " " + label
                                            )
                                        } else {
                                            this@DemandEditPresenter.view?.renderDesireSalary(label.toString())
                                        }
                                        Timber.w("Picked id: %s, dollar: %s, value: %s", salaryType, dollar, label)
                                        // Submit and exit both pop the picker off the activity's
                                        // back stack, so it closes either way.
                                        FragmentUtil.popFragment(activity.supportFragmentManager)
                                    }
                                    .onExit { _, _, _ ->
                                        FragmentUtil.popFragment(activity.supportFragmentManager)
                                    }
                                    .confirmButtonText(ViewHelper.getString(it, R.string.btn_confirm))

                                // Shown in the shared fragment_container under a fixed tag, so
                                // that an instance already in the stack is reused rather than
                                // added twice.
                                FragmentUtil.addOrShowFragmentToStack(
                                    activity.supportFragmentManager,
                                    "ResumeSalaryPickerFragment",
                                    R.id.fragment_container,
                                    fragment,
                                    null
                                )
                            }
                        }
                    },
                    {
                        // Stored directly with no check; the same holds for acceptShift and
                        // desireJobTitle below.
                        entry.isAcceptAMS = it
                    },
                    {
                        entry.jobShift = it.sorted()
                    },
                    {
                        this@DemandEditPresenter.view?.let {
                            val activity = it.activity()
                            if (activity is AppCompatActivity) {
                                // Start-date picker, preset with the stored option and date, and
                                // shown in the same container as the salary picker.
                                val fragment = FutureDatePickerFragment.newInstance(it.context().getString(R.string.cp_txt_start_working))
                                    .defaultOption(entry.availableDateOption, entry.availableDate)
                                    .onSubmit { id, value ->
                                        run {
                                            // A null id stores nothing and renders nothing, but
                                            // the picker is still popped.
                                            if (id != null) {
                                                Timber.w("Picked id: %s, value: %s", id, value)
                                                entry.availableDateOption = id
                                                // -1 means a custom date was picked
                                                if (id == -1) {
                                                    // For preset options, availableDate keeps whatever
                                                    // it held before; only the option id changes. The
                                                    // picker's label is rendered in both cases.
                                                    entry.availableDate = value.toString()
                                                }
                                                this@DemandEditPresenter.view?.renderAvailableDate(value.toString())
                                            }
                                            FragmentUtil.popFragment(activity.supportFragmentManager)
                                        }
                                    }
                                    .onExit { _, _ ->
                                        FragmentUtil.popFragment(activity.supportFragmentManager)
                                    }
                                    .confirmButtonText(ViewHelper.getString(it, R.string.btn_confirm))

                                FragmentUtil.addOrShowFragmentToStack(
                                    activity.supportFragmentManager,
                                    "FutureDatePickerFragment",
                                    R.id.fragment_container,
                                    fragment,
                                    null
                                )
                            }
                        }
                    },
                    {
                        entry.isAcceptShift = it
                    },
                    {
                        entry.desireJobTitle = it
                    },
                    {
                        // Job-category picker. The current codes are preselected, at most 5 can be
                        // chosen and select-all is disabled. Recommendations are seeded from the
                        // desired job title.
                        this@DemandEditPresenter.view?.let { view ->
                            val key = FilterType.Type.JobTitle.key()
                            val params = SearchFilterPickerHelper.createParamsMap(
                                key,
                                entry.jobCatList
                            )
                            SearchFilterPickerHelper.jobTitlePicker(
                                view,
                                object : PickFilter.JobTitleFilter {
                                    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                                        return params
                                    }

                                    override fun maxSelected(): Int {
                                        return 5
                                    }

                                    override fun disableSelectAll(): Boolean {
                                        return true
                                    }

                                    override fun enableRecommend(): Boolean {
                                        return true
                                    }

                                    // Reads the presenter's current data at call time, not the
                                    // captured entry. It returns no params when there is no data
                                    // or the title is empty, and otherwise one keyword param
                                    // holding the title.
                                    override fun recommendParams(): List<RecommendCategoryParam> {
                                        val params = arrayListOf<RecommendCategoryParam>()
                                        val data = this@DemandEditPresenter.data
                                        if (data == null || TextUtils.isEmpty(data.desireJobTitle)) {
                                            return params
                                        }
                                        params.add(RecommendCategoryParam.Keyword(data.desireJobTitle))
                                        return params
                                    }
                                },
                                TYPE_JOBTITLE
                            ) { _, resultCode, data ->
                                if (this@DemandEditPresenter.view != null
                                    && resultCode == Activity.RESULT_OK
                                ) {
                                    val picked = data.getSerializableExtra("result_selected") as? HashMap<String, *>
                                    val pickedValues = mutableListOf<String>()
                                    val pickedLabels: String
                                    if (picked != null) {
                                        val list = picked[key] as? List<*>
                                        if (list.isNullOrEmpty()) {
                                            pickedLabels = ""
                                        } else {
                                            pickedValues.addAll(Stream.of(list).map { (it as MutableMap.MutableEntry<String, String>).key }.toList())
                                            pickedLabels = TextUtils.join(
                                                ",", Stream.of(list)
                                                    .map { (it as MutableMap.MutableEntry<String, String>).value }.toList()
                                            )
                                        }
                                    } else {
                                        pickedLabels = ""
                                    }
                                    // Same decoding as for locations: codes go to jobCatList and
                                    // the comma-joined labels go to jobCatName and the view.
                                    entry.jobCatList = pickedValues
                                    entry.jobCatName = pickedLabels
                                    this@DemandEditPresenter.view?.renderDesireJobCat(pickedLabels)
                                    val type = if (data.getBooleanExtra("has_contain_recommend_category_items", false)) "有選推薦" else "沒選推薦"
                                    FAHelper.addLogClick(firebaseAnalytics, FADef.Event.M104, "V2[單份履歷表]求職條件-職務類別-$type")
                                }
                            }
                        }
                    },
                    {
                        // Opens the rich-text editor for the job content; see openTextBlockInput.
                        openTextBlockInput()
                    },
                    {
                        // Industry picker. Only the preselection is overridden, so limits and
                        // recommendation use the picker's defaults, and unlike the other two
                        // pickers it logs no analytics event.
                        this@DemandEditPresenter.view?.let { view ->
                            val key = FilterType.Type.Industry.key()
                            val params = SearchFilterPickerHelper.createParamsMap(
                                key,
                                entry.indCatList
                            )
                            SearchFilterPickerHelper.industryPicker(
                                view,
                                object : PickFilter.IndustryFilter {
                                    override fun selected(): HashMap<String, List<Map.Entry<String, String>>> {
                                        return params
                                    }
                                },
                                TYPE_INDUSTRY
                            ) { _, resultCode, data ->
                                if (this@DemandEditPresenter.view != null
                                    && resultCode == Activity.RESULT_OK
                                ) {
                                    val picked = data.getSerializableExtra("result_selected") as? HashMap<String, *>
                                    val pickedValues = mutableListOf<String>()
                                    val pickedLabels: String
                                    if (picked != null) {
                                        val list = picked[key] as? List<*>
                                        if (list.isNullOrEmpty()) {
                                            pickedLabels = ""
                                        } else {
                                            pickedValues.addAll(Stream.of(list).map { (it as MutableMap.MutableEntry<String, String>).key }.toList())
                                            pickedLabels = TextUtils.join(
                                                ",", Stream.of(list)
                                                    .map { (it as MutableMap.MutableEntry<String, String>).value }.toList()
                                            )
                                        }
                                    } else {
                                        pickedLabels = ""
                                    }
                                    entry.indCatList = pickedValues
                                    entry.indCatName = pickedLabels
                                    this@DemandEditPresenter.view?.renderDesireIndustry(pickedLabels)
                                }
                            }
                        }
                    },
                    {
                        // The value arrives as a string and is parsed to an Int. Non-numeric input
                        // leaves the previous remoteWork unchanged and is only logged.
                        try {
                            entry.remoteWork = it.toInt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Timber.d("fail transformer int type")
                        }
                    }
                )
            }
        }
    }

    /**
     * Returns the live working object, not a copy, so a caller that changes it also changes what
     * onSave sends.
     */
    override fun getData(): DemandEntry? {
        return data
    }

    override fun getOriginalData(): DemandEntry? {
        return originalData
    }

    /**
     * Fetches the layout config for the current user and resume. On success only the demand
     * section is passed on, as a string, and a missing payload or section becomes "". Failures
     * show a popup, and nothing is requested while no view is attached.
     */
    override fun loadLayoutConfig(resumeNo: String) {
        if (view == null) {
            return
        }
        val userEvent = UserManager.getInstance().lastUserEvent
        layoutConfigUseCase.execute(
            object : ErrorHandleDisposableObserver<GetLayoutConfigResult>() {
                override fun onNext(result: GetLayoutConfigResult) {
                    super.onNext(result)
                    Timber.d("$TAG_LOG > UpdateResumeProfile - status: ${result.status}")
                    // The view may have been destroyed while the request ran, so the result is
                    // dropped in that case.
                    val view = view ?: return
                    if (result.isSuccessful) {
                        val data = RemoteLayoutConfigData()
                        data.layoutConfigSetting = result.payload?.demand?.toString() ?: ""
                        view.renderLayoutConfigData(data)
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, view, null)
                    }
                }

                override fun onError(exception: Throwable) {
                    val view = view ?: return
                    ViewHelper.bindErrorPopupView(exception, view, null, null)
                }

                override fun onComplete() {}
            },
            LayoutConfig.Params(userEvent.user, resumeNo)
        )
    }

    /**
     * Saves the demand layout setting, but only with a view attached and a logged-in user. A
     * loading state wraps the request and is cleared on both success and error. On success the
     * config view closes, RESULT_OK is set and a preview action is optionally offered.
     */
    override fun updateLayoutConfig(
        resumeNo: String,
        configValue: String,
        isShowPreview: Boolean
    ) {
        val view = view ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }

        view.renderLayoutConfigViewLoading(true)
        updateDemandLayoutUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val view = view ?: return
                    view.renderLayoutConfigViewLoading(false)
                    if (result.isSuccessful) {
                        // The default success text is replaced only by a non-empty server message.
                        // A null or "" message keeps the default.
                        var message = view.context().getString(R.string.cp_txt_update_success)
                        result.payload?.message?.run {
                            if (TextUtils.isEmpty(this)) {
                                null
                            } else {
                                this
                            }
                        }?.run { message = this }
                        var action: Action<Any, Any>? = null
                        // Without isShowPreview the action stays null and the config view closes
                        // with just nothing to act on. With it, tapping the action fetches a
                        // preview URL and opens it in a web page; the handler always returns true.
                        if (isShowPreview) {
                            action = Action.simpleAction(message).positiveAction(
                                view.getStringDefault(R.string.cp_layout_config_action_preview, ""),
                                null
                            ) {
                                if (userEvent.isLogin) {
                                    getResumePreviewDataUseCase.get(
                                        userEvent.user,
                                        resumeNo
                                    ) { url: String?, _: String? ->
                                        if (this@DemandEditPresenter.view != null && url != null) {
                                            this@DemandEditPresenter.view?.let { previewView ->
                                                previewView.openWebViewPage(
                                                    url,
                                                    view.context()
                                                        .getString(R.string.cp_txt_resume_preview)
                                                )
                                            }
                                        }
                                    }
                                }
                                true
                            }
                        }
                        view.closeLayoutConfigView(action)
                        view.setViewResult(Activity.RESULT_OK)
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, view, null)
                    }
                }

                override fun onError(exception: Throwable) {
                    val view = view ?: return
                    view.renderLayoutConfigViewLoading(false)
                    ViewHelper.bindErrorPopupView(exception, view, null, null)
                }

                override fun onComplete() {}
            },
            LayoutConfig.Params(
                userEvent.user,
                resumeNo,
                configValue
            )
        )

    }

    /**
     * Opens the other-shift page only when the entry exists and its otherShift is non-null.
     */
    override fun onClickedOtherShift() {
        data?.otherShift?.run {
            view?.openOtherShiftPage(this)
        }
    }

    /**
     * With no data loaded, the value is not stored anywhere but is still rendered.
     */
    override fun updateOtherShift(otherShift: String) {
        data?.otherShift = otherShift
        view?.renderOtherShiftView(otherShift)
    }

    /**
     * Adopts data the caller already holds, with no network call, and a null data falls back to
     * the remote load. Here renderContent runs before updateEntry, which is the reverse of the
     * order after a network load.
     */
    override fun loadEntry(resumeNo: String, data: DemandEntry?, originalData: DemandEntry?) {
        if (data == null) {
            loadEntry(resumeNo)
            return
        }
        this.resumeNo = resumeNo
        this.data = data
        this.originalData = originalData
        view?.run {
            renderContent()
            updateEntry()
        }
    }

    override fun loadEntry(resumeNo: String) {
        // resumeNo is stored before the view check, so a later onSave has it even when this call
        // returns early.
        this.resumeNo = resumeNo
        val view = view ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        // Replaces the working entry with an empty one while the request runs; originalData is
        // left as it was.
        data = DemandEntry()
        view.renderLoading(true)
        getDemandEntryUseCase.execute(
            object : ErrorHandleDisposableObserver<GetDemandDataResult>() {
                override fun onNext(result: GetDemandDataResult) {
                    super.onNext(result)
                    this@DemandEditPresenter.view?.run {
                        if (result.isSuccessful) {
                            // A null payload leaves data null, so nothing is rendered and no
                            // snapshot is taken.
                            data = result.payload
                            data?.let { data ->
                                data.workingLocationName = if (data.workingLocationList.isNotEmpty()) {
                                    TextUtils.join(
                                        ",",
                                        SearchFilterPickerHelper.getFilterValueLabel(
                                            FilterType.Type.Location.key(),
                                            data.workingLocationList
                                        )
                                    )
                                } else {
                                    ""
                                }
                                data.jobCatName = if (data.jobCatList.isNotEmpty()) {
                                    TextUtils.join(
                                        ",",
                                        SearchFilterPickerHelper.getFilterValueLabel(
                                            FilterType.Type.JobTitle.key(),
                                            data.jobCatList
                                        )
                                    )
                                } else {
                                    ""
                                }
                                data.indCatName = if (data.indCatList.isNotEmpty()) {
                                    TextUtils.join(
                                        ",",
                                        SearchFilterPickerHelper.getFilterValueLabel(
                                            FilterType.Type.Industry.key(),
                                            data.indCatList
                                        )
                                    )
                                } else {
                                    ""
                                }
                                // The snapshot is taken after the names are filled, so working
                                // entry and snapshot start from the same content. If cloning
                                // fails, originalData keeps its previous value, which is null on a
                                // first load, and hasModified then stays false.
                                try {
                                    originalData = data.clone() as DemandEntry
                                } catch (e: CloneNotSupportedException) {
                                    Timber.w(e, "Cannot create clone of DemandEntry")
                                }
                                updateEntry()
                                renderContent()
                            }
                        } else {
                            // The failure view's retry action reloads the same resume.
                            ViewHelper.bindFailedView(result.error, this) { loadEntry(resumeNo) }
                        }
                    }
                }

                override fun onError(exception: Throwable) {
                    val view = view ?: return
                    // Both callbacks given to the error view retry the load for the same resume.
                    ViewHelper.bindErrorView(
                        exception,
                        view,
                        { loadEntry(resumeNo) }
                    ) { loadEntry(resumeNo) }
                }

                override fun onComplete() {}
            },
            Demand.Params.get(userEvent.user, resumeNo)
        )
    }

    override fun viewReady() {}

    /**
     * In-flight requests are not cancelled here. Their callbacks find the view null and stop;
     * cancelling is left to cleanup.
     */
    override fun viewDestroy() {
        view = null
    }

    /**
     * Disposes all five use cases. This is separate from viewDestroy and has to be called on its
     * own.
     */
    override fun cleanup() {
        getDemandEntryUseCase.dispose()
        updateDemandEntryUseCase.dispose()
        layoutConfigUseCase.dispose()
        updateDemandLayoutUseCase.dispose()
        getResumePreviewDataUseCase.dispose()
    }

    /**
     * On a successful save it returns RESULT_OK with an intent carrying the popup text under
     * "ACTION_SIMPLE_POPUP", then closes the view.
     */
    override fun onSave() {
        onSave {
            view?.run {
                val intent = Intent()
                intent.putExtra(
                    "ACTION_SIMPLE_POPUP",
                    context().getString(R.string.cp_txt_job_seearch_conditions_was_updated)
                )
                setReturnResult(Activity.RESULT_OK, intent)
                closeView(null)
            }
        }
    }

    /**
     * Returns silently when the view, resumeNo, a logged-in user or data is missing. On success it
     * re-renders the content and then runs the caller's callback; failures show a popup.
     */
    override fun onSave(successCallback: InvokeCallback1<SimpleResult>) {
        val view = view ?: return
        val resumeNo = resumeNo ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        if (!userEvent.isLogin) {
            return
        }
        view.renderLoading(false)
        // The whole working entry is sent, including fields the user did not touch.
        val params = data ?: return
        updateDemandEntryUseCase.execute(
            object : ErrorHandleDisposableObserver<SimpleResult>() {

                override fun onNext(result: SimpleResult) {
                    super.onNext(result)
                    val view = view ?: return
                    if (result.isSuccessful) {
                        view.renderContent()
                        successCallback.invoke(result)
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, view, null)
                    }
                }

                override fun onError(exception: Throwable) {
                    val view = view ?: return
                    ViewHelper.bindErrorPopupView(exception, view, null, null)
                }

                override fun onComplete() {}
            },
            Demand.Params.update(
                userEvent.user,
                resumeNo,
                params
            )
        )
    }

    /**
     * False whenever either entry is null. Otherwise the result follows DemandEntry's equality
     * between the snapshot and the working entry.
     */
    override fun hasModified(): Boolean {
        return originalData != null && data != null && originalData != data
    }

    /**
     * Opens the job-content editor only when resumeNo, data and the view are all present and the
     * activity is an AppCompatActivity. Content is written back into the entry only from the done
     * action.
     */
    private fun openTextBlockInput() {
        val resumeNo = resumeNo ?: return
        val entry = data ?: return
        val view = view ?: return
        val activity = view.activity()

        if (activity is AppCompatActivity) {
            val textEditorHelper = TextEditorHelper(activity)
            // Two separate limits are passed, one for plain text and one for the HTML form. The
            // title shows the plain limit as "label(N)".
            val maxTextLength = InputField.DemandJobContent.plainTextMaxLength()
            val htmlMaxTextLength = InputField.DemandJobContent.htmlTextMaxLength()
            val fragment = TextEditorFragment.newInstance(
                resumeNo,
                "${activity.getString(R.string.cp_txt_demand_work_content_label)}($maxTextLength)",
                entry.desireJobContent,
                maxTextLength,
                htmlMaxTextLength
            )
            // The chosen job categories are passed along as extra arguments for the editor.
            fragment.withExtraArgs(ScenesArgs.JobConditionJobContentArgs(entry.jobCatList))
            fragment.menuItem(R.menu.cp_text_editor_done_menu) { view, menuItem ->
                if (menuItem.itemId == R.id.action_complete) {
                    // Done first checks the length, then reads both content forms, then validates
                    // them with an empty error when the length was valid. Only after that passes
                    // is the HTML stored, the plain text rendered and the editor popped.
                    view.checkContentLengthExceedsLimit { valid, errorMessage ->
                        view.getContent { htmlContent, plainTextContent ->
                            textEditorHelper.checkContentValid(
                                htmlContent,
                                (if (valid) "" else errorMessage)!!
                            ) {
                                entry.desireJobContent = htmlContent
                                this@DemandEditPresenter.view?.renderDesireJobContent(plainTextContent)
                                FragmentUtil.popFragment(activity.supportFragmentManager)
                            }
                        }
                    }
                }
                // The listener returns true for every menu item, not just the done action.
                true
            }
            // On exit, the edited HTML is compared with the stored content, and the editor is
            // popped only through checkContentEqual's callback. The entry itself is never changed
            // on this path.
            fragment.setOnExit { textEditorFragment ->
                textEditorFragment.getContent { htmlContent, _ ->
                    textEditorHelper.checkContentEqual(htmlContent, entry.desireJobContent) {
                        FragmentUtil.popFragment(activity.supportFragmentManager)
                    }
                }
                true
            }

            FragmentUtil.addOrShowFragmentToStack(
                activity.supportFragmentManager,
                TextEditorFragment.TAG,
                R.id.fragment_container,
                fragment,
                null
            )
        }

    }

    companion object {
        /**
         * Tag used only in the layout-config log message.
         */
        private const val TAG_LOG = "DemandEditPresenter"

        // Request codes for the category pickers
        private const val TYPE_INDUSTRY = 5001
        /**
         * Each picker gets its own request code, so its result goes to the matching handler above.
         */
        private const val TYPE_JOBTITLE = 5002
        private const val TYPE_LOCATION = 5003
    }
}
