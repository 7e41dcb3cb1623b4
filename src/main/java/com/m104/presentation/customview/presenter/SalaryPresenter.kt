/*
 * Turns a list of salary options into selectable view models and tracks which one is chosen. It
 * reports the choice as a key/value map, using key names supplied by the caller.
 * setSalaryOptionsImpl must come first: it parses the previous selection, works out the selected
 * index and builds mViewModelList through transform. itemClicked, clearSelectionImpl and the
 * selection getters all read that shared list and mSelectedIndex. The negotiate flag is stored
 * here and passed both to the negotiate callback and into the outgoing selection.
 */
package com.m104.presentation.customview.presenter

import android.text.TextUtils
import android.view.View
import com.m104.presentation.R
import com.m104.presentation.customview.contract.SalaryPickerContract
import com.m104.presentation.customview.contract.SelectionObservable
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.customview.model.SalaryOptionViewModel
import com.m104.presentation.customview.model.SliderSalaryOptionViewModel
import com.m104.presentation.customview.model.TextSalaryOptionViewModel

class SalaryPresenter(
    v: SalaryPickerContract.View,
    maxKey: String,
    minKey: String,
    typeKey: String,
    strictModeKey: String,
    negotiateKey: String
) : SalaryPickerContract.Presenter {

    private val mView: SalaryPickerContract.View? = v

    private var mOptionList: List<SalaryOption> = emptyList()
    private val mViewModelList: MutableList<SalaryOptionViewModel<*>> = mutableListOf()
    private var mSelectedIndex = 0
    private var mSelectedType: String? = null

    private val mMaxKey = maxKey
    private val mMinKey = minKey
    private val mTypeKey = typeKey
    private val mNegotiateKey = negotiateKey
    private val mStrictModeKey = strictModeKey

    private var mListener: SelectionObservable.OnSalarySelectionChangedListener? = null

    private var mPrevMax: Long = -1
    private var mPrevMin: Long = -1
    private var mPrevType: String? = null
    private var mPrevIsStrictMode = false
    private var mPrevIsSalaryNegotiate = false
    private var mPrevSelected: MutableMap<String, String> = mutableMapOf()

    private var negotiateChangeListener: (Boolean, Boolean) -> Unit = { _, _ -> }

    override fun viewReady() {}

    override fun setSalaryOptionsImpl(
        optionList: List<SalaryOption>,
        selected: Map<String, String>?
    ) {
        // Copies the caller's map so that later changes to it do not alter the stored previous
        // selection.
        mPrevSelected = HashMap(selected.orEmpty())
        mPrevType = mPrevSelected[mTypeKey]
        // A missing or non-numeric bound becomes -1.
        mPrevMax = mPrevSelected[mMaxKey]?.toLongOrNull() ?: -1
        mPrevMin = mPrevSelected[mMinKey]?.toLongOrNull() ?: -1
        mPrevIsStrictMode = mPrevSelected[mStrictModeKey] == "1"
        mPrevIsSalaryNegotiate = mPrevSelected[mNegotiateKey] == "1"

        val prevType = mPrevType

        // Every option whose value equals the previous type sets the index, so the last match
        // wins. If nothing matches, mSelectedIndex keeps its earlier value.
        if (!prevType.isNullOrEmpty()) {
            mSelectedType = mPrevType
            optionList.forEachIndexed { index, option ->
                if (TextUtils.equals(prevType, option.value))
                    mSelectedIndex = index
            }
        } else {
            mSelectedType = TYPE_ANY
            mSelectedIndex = 0
        }

        mOptionList = optionList

        renderView(optionList)
    }

    private fun renderView(optionList: List<SalaryOption>) {
        if (mView == null)
            return

        // This checks the stored list, not the parameter. setSalaryOptionsImpl assigns mOptionList
        // before calling here, so the two agree.
        if (mOptionList.isEmpty()) {
            mView.renderEmptyViewImpl()
            return
        }

        val viewModelList =
            transform(optionList, mSelectedIndex, mPrevIsSalaryNegotiate, mPrevIsStrictMode, mPrevMin, mPrevMax)

        mView.renderSalaryOptionsImpl(viewModelList)

        // The callback gets two flags: whether the selected entry is a slider, and the stored
        // negotiate flag.
        negotiateChangeListener(
            mViewModelList.getOrNull(mSelectedIndex) is SliderSalaryOptionViewModel,
            mPrevIsSalaryNegotiate
        )
    }

    private fun transform(
        optionList: List<SalaryOption>,
        selectedIndex: Int,
        isSalaryNegotiate: Boolean,
        isStrictMode: Boolean,
        min: Long,
        max: Long
    ): MutableList<SalaryOptionViewModel<*>> {
        // Clears and refills the shared mViewModelList and returns that same list, so the view and
        // the presenter hold one object. Options whose uiType is neither Label nor Bar get no view
        // model. Option index i therefore matches view model index i only while every option is
        // Label or Bar.
        mViewModelList.clear()
        optionList.forEachIndexed { i, option ->
            if (option.uiType == SalaryOption.UiType.Label) {
                TextSalaryOptionViewModel(option).also {
                    it.isSelected = i == selectedIndex
                    mViewModelList.add(it)
                }
            } else if (option.uiType == SalaryOption.UiType.Bar) {
                SliderSalaryOptionViewModel(option).also {
                    it.isSelected = i == selectedIndex
                    // Only the selected slider receives the previous negotiate, strict and min/max
                    // values and starts expanded. Other sliders start with their own defaults.
                    if (selectedIndex == i) {
                        it.setInitialValue(isSalaryNegotiate, isStrictMode, min, max)
                        it.isExpanded = true
                    }
                    mViewModelList.add(it)
                }
            }
        }
        return mViewModelList
    }

    override fun itemClicked(view: View, index: Int) {
        if (mView == null)
            return

        // Clicking a new row expands only that row's slider and collapses the others. Clicking the
        // row that is already selected toggles its slider instead. For example, with index 1
        // selected, clicking 1 flips slider 1, while clicking 2 expands slider 2 and collapses
        // slider 1.
        val isSelect = mSelectedIndex != index
        mSelectedIndex = index

        mViewModelList.forEachIndexed { i, vm ->
            if (vm is SliderSalaryOptionViewModel) {
                if (isSelect)
                    vm.isExpanded = i == index
                else if (i == index) {
                    vm.toggleExpanded()
                }
            }
            vm.isSelected = i == index
        }

        mView.renderSalaryOptionsImpl(mViewModelList)

        negotiateChangeListener(
            mViewModelList.getOrNull(mSelectedIndex) is SliderSalaryOptionViewModel,
            mPrevIsSalaryNegotiate
        )
    }

    override fun setOnSelectionChangedListenerImpl(
        listener: SelectionObservable.OnSalarySelectionChangedListener?,
        includeCurrentState: Boolean
    ) {
        mListener = listener
        // With includeCurrentState set, the new listener is told the current selection right away
        // rather than waiting for notifySelectionImpl.
        if (includeCurrentState)
            notifyListener()
    }

    override fun clearSelectionImpl() {
        // Rebuilds the view models with index 0 selected. A slider at index 0 is again seeded from
        // the previous selection values.
        mSelectedIndex = 0
        renderView(mOptionList)
    }

    override fun getSalarySelectionImpl(): Map<String, String> {
        // An out-of-range index yields an empty map, which also covers the case before any options
        // have been set.
        if (mSelectedIndex < 0 || mSelectedIndex >= mViewModelList.size) return mapOf()

        val vm = mViewModelList[mSelectedIndex]
        val selected = vm.value
        val data = HashMap<String, String>(selected.size)
        // The view model's fixed keys are renamed to the caller's keys. The negotiate key is
        // always present: it is "1" only when a slider is selected and the negotiate flag is on,
        // and "0" otherwise.
        selected["sctp"]?.let { data[mTypeKey] = it }

        val isNegotiable = vm is SliderSalaryOptionViewModel && mPrevIsSalaryNegotiate
        data[mNegotiateKey] = if (isNegotiable) "1" else "0"
        selected["inv_scstrict"]?.let { data[mStrictModeKey] = it }
        selected["scmax"]?.let { data[mMaxKey] = it }
        selected["scmin"]?.let { data[mMinKey] = it }
        // This runs after the copy from "inv_scstrict", so the strict-mode value falls back to
        // "0" only when the view model supplied none.
        data.getOrPut(mStrictModeKey) { "0" }

        return data
    }

    /**
     * Builds display text for each key present in the id map. The negotiate label is the
     * negotiable string only when its value is "1". The min and max labels are the displayLabel of
     * detailOptionList at the slider's left and right positions. A label is empty when the
     * selection is not a slider or the position is out of range.
     */
    private fun getSalarySelectionLabel(selectedId: Map<String, String>): Map<String, String> {
        if (mSelectedIndex < 0 || mSelectedIndex >= mViewModelList.size) return mapOf()

        val vm = mViewModelList[mSelectedIndex]
        val option: SalaryOption = vm.option
        val label = HashMap<String, String>(selectedId.size)

        if (selectedId.containsKey(mTypeKey))
            label[mTypeKey] = option.name

        if (selectedId.containsKey(mNegotiateKey)) {
            val negotiable = mView?.context()?.getString(R.string.cv_search_negotiable) ?: ""
            label[mNegotiateKey] = if (selectedId[mNegotiateKey] != "1") "" else negotiable
        }

        if (selectedId.containsKey(mMinKey)) {
            val sliderVm = vm as? SliderSalaryOptionViewModel
            val minLabel =
                sliderVm?.let { option.detailOptionList.getOrNull(it.left)?.displayLabel } ?: ""
            label[mMinKey] = minLabel

            if (selectedId.containsKey(mStrictModeKey)) {
                val errorMessage =
                    mView?.context()?.getString(R.string.cv_field_accept_starting_values_below_error, minLabel)
                        ?: ""
                label[mStrictModeKey] = if (selectedId[mStrictModeKey] != "1") "" else errorMessage
            }
        }

        if (selectedId.containsKey(mMaxKey)) {
            val sliderVm = vm as? SliderSalaryOptionViewModel
            val maxLabel =
                sliderVm?.let { option.detailOptionList.getOrNull(it.right)?.displayLabel ?: "" }
            label[mMaxKey] = maxLabel ?: ""
        }

        return label
    }


    private fun notifyListener() {
        // With no listener set, neither map is computed.
        mListener?.apply {
            val selectedId = getSalarySelectionImpl()
            val selectedLabel = getSalarySelectionLabel(selectedId)
            onSelectionChanged(selectedId, selectedLabel)
        }
    }

    override fun notifySelectionImpl() {
        notifyListener()
    }

    /**
     * Only stores the flag. Nothing is re-rendered or notified, so the change shows up at the next
     * render, click or selection read.
     */
    fun setSalaryNegotiateChecked(isChecked: Boolean) {
        mPrevIsSalaryNegotiate = isChecked
    }

    override fun setSalaryNegotiateChangeListener(callback: (Boolean, Boolean) -> Unit) {
        negotiateChangeListener = callback
    }

    companion object {
        private const val TYPE_ANY = "0"
    }
}
