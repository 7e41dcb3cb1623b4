/*
 * Keeps an ordered exclude keyword list in memory and pushes every change to the attached view.
 * Keywords are unique by their text, and the list size is capped by a maximum read from remote
 * config. submitKeyword checks user input before adding, while addExcludeKeyword, used for
 * seeding, skips the cap.
 */
package com.m104.presentation.feature.matched.edit

import com.m104.presentation.feature.matched.edit.model.TagItem
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

class ExcludeKeywordPresenter @Inject constructor(): ExcludeKeywordContact.Presenter {

    companion object {
        /**
         * A getter, so each access reads remote config again.
         */
        val excludeKeywordMaxSize get() = FirebaseRemoteConfigHelper.getExcludeKeywordSets()
    }

    private var view: ExcludeKeywordContact.View? = null

    private val excludeKeywords = mutableListOf<TagItem>()

    /**
     * Lazy copy of the remote maximum, which stays fixed for this presenter after its first use.
     */
    private val keywordMaxSize by lazy { excludeKeywordMaxSize }

    override fun setView(view: ExcludeKeywordContact.View) {
        this.view = view
    }

    override fun cleanup() {
        // no-op
    }

    override fun viewReady() {
        // no-op
    }

    override fun viewDestroy() {
        view = null
    }

    fun getExcludeKeywordMaxSize(): Int = keywordMaxSize

    override fun addExcludeKeyword(keyword: String) {
        addExcludeKeyword(TagItem(keyword))
    }

    override fun addExcludeKeyword(tag: TagItem) {
        // Duplicates are judged by keyword text, so a second tag with the same text is logged and
        // ignored and the view is not notified.
        val hasExist = excludeKeywords.map { it.keyword }.contains(tag.keyword)
        if (hasExist) {
            Timber.i("Keyword already exist")
            return
        }
        excludeKeywords.add(tag)
        updateKeywords(excludeKeywords)
    }

    override fun removeExcludeKeyword(tag: TagItem) {
        excludeKeywords.remove(tag)
        updateKeywords(excludeKeywords)
    }

    override fun clearExcludeKeywords() {
        excludeKeywords.clear()
        updateKeywords(excludeKeywords)
    }

    override fun getExcludeKeywords(): List<TagItem> = excludeKeywords

    override fun submitKeyword(keyword: String) {
        // Submissions are ignored while no view is attached, for example after viewDestroy.
        val view = view ?: return
        val fieldMaxLength = view.getKeywordFieldMaxLength()
        // Checks run in order: empty or space-only input, length over the field maximum, then room
        // left in the list. With a maximum of 5 and 5 keywords stored, a submit shows the
        // over-limit message instead of adding.
        when {
            keyword.isEmpty() || keyword.matches(Pattern.compile("[　| ]+").toRegex()) -> Timber.i("Empty tag cannot be added")
            fieldMaxLength < keyword.length -> Timber.i("Tag length over limit! accept:%s, current:%s", fieldMaxLength, keyword.length)
            getExcludeKeywords().size < getExcludeKeywordMaxSize() -> {
                // The field is cleared before the add, so a duplicate keyword still empties the
                // field and is then dropped.
                view.clearExcludeKeywordField()
                addExcludeKeyword(keyword)
            }
            else -> view.renderOverMaxSize(getExcludeKeywordMaxSize())
        }
    }

    private fun updateKeywords(excludeKeywords: List<TagItem>) {
        view?.updateKeywords(excludeKeywords)
        // Apply stays enabled up to and including the maximum size.
        view?.renderApplyButtonStatus(excludeKeywords.size <= getExcludeKeywordMaxSize())
    }
}
