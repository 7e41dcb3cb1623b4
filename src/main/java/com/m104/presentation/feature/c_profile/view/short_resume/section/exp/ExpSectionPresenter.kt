/*
 * Manages the job-experience list for the short resume. Its working state is
 * renderExpListViewModel, a list of ExpListItemView items, each wrapping one entity. mData keeps
 * the loaded list only as the baseline for hasModify. Adds and updates go through sortAlgorithm,
 * which orders items by start date, before the view is re-rendered. getEntry reads the current
 * entities back out of the items, and viewDestroy clears them.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.exp

import com.m104.presentation.feature.c_profile.domain.model.ShortResumeJobExperienceEntity
import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.model.ExpItemStartDateCompator
import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.model.ExpStartDateCompator
import com.m104.presentation.feature.c_profile.view.short_resume.section.exp.viewmodel.ExpListItemView
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.model.User

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.Collections

class ExpSectionPresenter : ExpSectionContract.Presenter {

    private var mView: ExpSectionContract.View? = null

    /**
     * Default maximum, used only until load supplies one.
     */
    private var mMaxItemCount = 8
    /**
     * Working state; getEntry and the title count are derived from it.
     */
    private var renderExpListViewModel = mutableListOf<IFlexible<*>>()

    private var mData: List<ShortResumeJobExperienceEntity>? = null

    // Set

    override fun setView(view: ExpSectionContract.View) {
        mView = view
    }

    // Load & Render

    override fun load(user: User?, maxAllowedCount: Int, data: List<ShortResumeJobExperienceEntity>) {
        mData = data
        mMaxItemCount = maxAllowedCount

        // The items are built only when a view is attached; otherwise the working list keeps its
        // earlier contents.
        mView?.let { view ->
            renderExpListViewModel = genExpListViewModel(data)
            renderExpAllView(renderExpListViewModel)
            view.renderExpView()
        }
    }

    override fun hasModify(): Boolean {
        // Returns true if the lengths differ or any position holds an unequal entity; with no load
        // yet, mData is null and the result is false.
        val entrys = getEntry()
        mData?.let { data ->
            if (data.size != entrys.size) return true
            data.forEachIndexed { index, expEntry ->
                if (entrys[index] != expEntry) return true
            }
        }
        return false
    }

    // Add, Update, Delete

    override fun addItem(expEntry: ShortResumeJobExperienceEntity) {
        renderExpListViewModel.also {
            // A new item is not yet in the list, so its removal inside sortAlgorithm changes
            // nothing and it is only inserted.
            val addVModels = genExpViewModel(expEntry)
            sortAlgorithm(addVModels, expEntry)
        }
        renderExpAllView(renderExpListViewModel)
    }

    override fun updateItem(position: Int, expEntry: ShortResumeJobExperienceEntity) {
        try {
            // An invalid position throws; the catch prints the trace and logs the exception only
            // while the view has an activity.
            val beModifiedVModel = renderExpListViewModel[position]
            sortAlgorithm(beModifiedVModel, expEntry)
            renderExpAllView(renderExpListViewModel)
        } catch (e: Exception) {
            e.printStackTrace()
            mView?.let { if (null != it.activity()) FAHelper.addLogException(e) }
        }
    }

    /**
     * Sorts the list, removes the given item, sets its model to expEntry, then inserts it before
     * the first item for which ExpStartDateCompator.isRelativelyNew accepts that item's start date
     * against the new one. If no item matches, it appends the given item at the end. An item that
     * is not an ExpListItemView is only sorted, never updated.
     */
    private fun sortAlgorithm(viewModel: IFlexible<*>, expEntry: ShortResumeJobExperienceEntity) {
        // 時間新到舊的排序
        Collections.sort(renderExpListViewModel, ExpItemStartDateCompator())

        (viewModel as? ExpListItemView)?.also {
            // 短編專欄
            renderExpListViewModel.remove(it)

            // For an update, this replaces the edited entity inside the existing item.
            it.model = expEntry

            // 取出時間排序後的 List
            ArrayList(renderExpListViewModel).forEachIndexed { i, iFlexible ->
                if (iFlexible is ExpListItemView) {
                    // The loop walks a copy because the live list is changed here; the copy is
                    // taken after the removal, so index i matches the live list.
                    if (ExpStartDateCompator.isRelativelyNew(iFlexible.model.startDate, it.model.startDate)) {
                        renderExpListViewModel.add(i, viewModel)
                        return
                    }
                }
            }

            // 一個新的不同的排序，必定要在最後執行新增動作，否則會打亂排序
            with(ArrayList(renderExpListViewModel)) {
                // Reached only when the loop inserted nothing. A fresh copy always matches the
                // list size, so the item is appended.
                if (this.size == renderExpListViewModel.size) {
                    renderExpListViewModel.add(viewModel)
                }
            }
        }
    }

    override fun onItemDeletedClicked(position: Int, iFlexible: IFlexible<*>) {
        // (UI) Remove item
        renderExpListViewModel.remove(iFlexible)
        renderExpAllView(renderExpListViewModel)
    }

    // Get

    override fun getEntry(): List<ShortResumeJobExperienceEntity> {
        // Non-ExpListItemView items are skipped; a new list is returned each call, but it holds
        // the live entity objects.
        return renderExpListViewModel
                .filter { it is ExpListItemView }
                .map { (it as ExpListItemView).model }
                .toMutableList()
    }

    // Logic, Presenter

    private fun renderExpAllView(iFlexibles: List<IFlexible<*>>) {
        mView?.let { view ->
            if (iFlexibles.isEmpty())
                view.renderNonExpView()
            else
                view.renderExpListView(iFlexibles)

            // The count is the number of listed items; an empty list gives 0 next to the maximum.
            view.renderExpTitle(mMaxItemCount, iFlexibles.size)
        }
    }

    private fun genExpViewModel(expItem: ShortResumeJobExperienceEntity): IFlexible<*> {
        return ExpListItemView(expItem)
    }

    private fun genExpListViewModel(expEntry: List<ShortResumeJobExperienceEntity>?): MutableList<IFlexible<*>> {
        // A null list gives an empty mutable list.
        return expEntry?.map { genExpViewModel(it) }?.toMutableList() ?: mutableListOf()
    }

    override fun viewDestroy() {
        // Clearing here means getEntry returns an empty list after the view is destroyed.
        renderExpListViewModel.clear()
        mView = null
    }

    override fun viewReady() {

    }

    override fun cleanup() {

    }
}
