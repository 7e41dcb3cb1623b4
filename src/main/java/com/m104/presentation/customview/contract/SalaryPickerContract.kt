/*
 * Splits a salary picker into a View and a Presenter, and most public View calls have a Presenter
 * counterpart ending in Impl, such as setSalaryOptions and setSalaryOptionsImpl. The View also
 * exposes render methods for SalaryOptionViewModel lists, a loading state and an empty state,
 * which the Presenter can drive. Clicks reach the Presenter as a view plus an index. Selections
 * travel as string-to-string maps, and a listener can be registered with or without being sent the
 * current state.
 */
package com.m104.presentation.customview.contract

import android.content.Context
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.customview.model.SalaryOptionViewModel

interface SalaryPickerContract {
    interface View : SelectionObservable<SelectionObservable.OnSalarySelectionChangedListener> {
        fun setSalaryOptions(optionList: List<SalaryOption>, selected: Map<String, String>?)
        fun getSalarySelection(): Map<String, String>
        fun clearSelection()
        fun notifySelection()
        override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSalarySelectionChangedListener?)
        override fun setOnSelectionChangedListener(listener: SelectionObservable.OnSalarySelectionChangedListener?, includeCurrentState: Boolean)

        fun renderSalaryOptionsImpl(salaryOptionsViewModels: List<SalaryOptionViewModel<*>>)
        fun renderLoadingImpl()
        fun renderEmptyViewImpl()

        fun context(): Context
    }

    interface Presenter {
        fun setSalaryOptionsImpl(optionList: List<SalaryOption>, selected: Map<String, String>?)
        fun viewReady()
        fun itemClicked(viewContent: android.view.View, index: Int)
        fun getSalarySelectionImpl(): Map<String, String>
        fun clearSelectionImpl()
        fun notifySelectionImpl()
        fun setOnSelectionChangedListenerImpl(listener: SelectionObservable.OnSalarySelectionChangedListener?, includeCurrentState: Boolean)
        fun setSalaryNegotiateChangeListener(callback: ((Boolean, Boolean) -> Unit))
    }
}
