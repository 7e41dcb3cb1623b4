/*
 * Manages the selected skill tags and how recommended tags are turned into selections. setView
 * must come first, because every view call goes through mView and is skipped while it is null.
 * setSelectedTagList seeds currentTagList. setRecommendSkillTags then renders the recommendations
 * with a click handler. Each click checks the limit, then moves the tag into currentTagList and
 * re-evaluates whether recommendations stay enabled.
 */
package com.m104.presentation.feature.c_profile.view.fragment

import android.text.TextUtils

import com.m104.presentation.R
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.SkillRecommendTagViewModel
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.SkillSelectTagViewModel

import eu.davidea.flexibleadapter.items.IFlexible

import java.util.LinkedList

import javax.inject.Inject

@PerFragment
class TagInputPresenter @Inject constructor() : TagInputContract.Presenter {

    companion object {
        private const val SELECTED_SKILL_FEATURE_TAG_MAX = 6
    }

    private var mView: TagInputContract.View? = null
    /**
     * Every limit check counts this list.
     */
    var currentTagList: LinkedList<TagInputFragment.InnerKeywordEntity> = LinkedList()
    private var mMaxTagCount = SELECTED_SKILL_FEATURE_TAG_MAX

    override fun viewReady() {
    }

    override fun viewDestroy() {
    }

    override fun cleanup() {
    }

    override fun setView(view: TagInputContract.View) {
        mView = view
    }

    override fun setMaxTagCount(count: Int) {
        mMaxTagCount = count
    }

    private fun getMaxTagCount(): Int {
        return mMaxTagCount
    }

    fun setSelectedTagList(mCurrentTagList: List<TagInputFragment.InnerKeywordEntity>) {
        // The input is copied into a new LinkedList, so later adds do not change the caller's
        // list.
        currentTagList = LinkedList(mCurrentTagList)
    }

    fun setRecommendSkillTags(entryList: List<GetRecommendSkillTagsResult.Entry>) {
        mView?.apply {
            // The lambda returns true on every path, including when the limit blocks the click.
            renderRecommendSkillTags(transformRecommendTags(entryList)) { item ->
                if (item is SkillRecommendTagViewModel) {
                    val id = item.id

                    // With the default limit of 6, six selected tags already block the next click,
                    // and the message is formatted with the limit.
                    if (isExceedSelectedMax()) {
                        mView?.let { view ->
                            view.showSelectedTagExceedMax(view.context().getString(R.string.cp_feature_tag_overlimit, getMaxTagCount()))
                        }
                        return@renderRecommendSkillTags true
                    }
                    if (TextUtils.isEmpty(id).not()) {
                        mView?.removeRecommendSkillTag(item)

                        // This is a fresh copy of the full entryList minus the clicked entry. It
                        // is empty only when that entry was the only recommendation.
                        val selectItemList = entryList.toMutableList()
                        selectItemList.remove(item.item)
                        addSkillTag(item.id, item.label)
                        checkRecommendTagItemStatus(selectItemList.isEmpty())
                    }
                }
                true
            }
            // Sets the initial enabled state as soon as the list is rendered.
            checkRecommendTagItemStatus(entryList.isEmpty())
        }
    }

    private fun addSkillTag(id: String, label: String) {
        val keywordEntity = object : TagInputFragment.InnerKeywordEntity {
            override val text: String = label
            override val primaryKey = id
        }
        // The tag is appended before the view updates, so the count refresh and later limit checks
        // include it.
        currentTagList.add(keywordEntity)
        mView?.addSelectedSkillTag(transformSelectedTag(keywordEntity))
        updateSelectedSkillTagCount()
    }

    private fun transformSelectedTag(entry: TagInputFragment.InnerKeywordEntity): IFlexible<*> {
        // A null primaryKey becomes an empty keyword id.
        return SkillSelectTagViewModel(SkillEntry.Keyword(entry.primaryKey
                ?: "", entry.text))
    }

    private fun updateSelectedSkillTagCount() {
        mView?.updateSelectedSkillTag()
    }

    /**
     * A null list yields an empty list rather than failing.
     */
    private fun transformRecommendTags(entryList: List<GetRecommendSkillTagsResult.Entry>?): List<IFlexible<*>> = entryList?.map {
        transformRecommendTag(it)
    } ?: emptyList()

    private fun transformRecommendTag(entry: GetRecommendSkillTagsResult.Entry): IFlexible<*> = SkillRecommendTagViewModel(entry)

    private fun isExceedSelectedMax(): Boolean = currentTagList.size >= getMaxTagCount()

    override fun checkRecommendTagItemStatus(isRecommendTagEmpty: Boolean) {
        mView?.apply {
            // Disabled when the limit is reached or nothing is left to recommend. For example, 6
            // selected tags with a limit of 6 means false.
            if (currentTagList.size >= getMaxTagCount() || isRecommendTagEmpty) {
                changeRecommendTagStatus(false)
            } else {
                changeRecommendTagStatus(true)
            }
        }
    }
}
