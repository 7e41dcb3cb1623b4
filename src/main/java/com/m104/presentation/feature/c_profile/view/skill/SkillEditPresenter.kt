/*
 * Backs the screen that edits a single skill entry of a resume: it loads the entry, keeps edits to
 * its name, description and tags, and then adds, updates or deletes it through the injected use
 * cases. An empty sort id means a new entry and skips the fetch, while a non-empty one fetches the
 * entry first. Both paths end in updateEntry and the tag rendering. Edits go into mData, and
 * mOriginalData holds the baseline that hasModified compares against. setView must come before
 * loadEntry. Every async callback re-reads mView because viewDestroy may null it while a request
 * is running.
 */
package com.m104.presentation.feature.c_profile.view.skill

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.app_core.view.AndroidViewInterface
import com.m104.presentation.app_core.view.BaseViewInterface
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.domain.function.util.interactor.GetExternalUrl
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.config.html.InputField
import com.m104.presentation.feature.c_profile.domain.interactor.GetRecommendSkillTags
import com.m104.presentation.feature.c_profile.domain.interactor.Skill
import com.m104.presentation.feature.c_profile.domain.model.SkillEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult
import com.m104.presentation.feature.c_profile.domain.model.alias.GetSkillResult
import com.m104.presentation.feature.c_profile.internal.di.PerFragment
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.SkillRecommendTagViewModel
import com.m104.presentation.feature.c_profile.view.skill.viewmodel.SkillSelectTagViewModel
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.manager.UserManager
import com.m104.presentation.model.SimpleResult
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable
import javax.inject.Inject

@PerFragment
class SkillEditPresenter @Inject constructor(
        private val mAddSkillEntryUseCase: Skill.Add,
        private val mGetSkillEntryUseCase: Skill.Get,
        private val mRemoveSkillEntryUseCase: Skill.Remove,
        private val mUpdateSkillEntryUseCase: Skill.Update,
        private val mGetRecommendSkillTags: GetRecommendSkillTags,
        private val mGetExternalUrlUseCase: GetExternalUrl
) : SkillEditContract.Presenter {

    /**
     * Nullable so that viewDestroy can drop the view; every method and callback returns early when
     * it is null.
     */
    private var mView: SkillEditContract.View? = null

    /**
     * Baseline snapshot taken when loading finishes, and mData is the working copy. hasModified
     * reports true as soon as the two differ.
     */
    private var mOriginalData: SkillEntry = SkillEntry.default()
    private var mData: SkillEntry = SkillEntry.default()

    /**
     * Together with mSortId, identifies the entry for every request; an empty mSortId makes onSave
     * add instead of update.
     */
    private var mResumeNo = ""
    private var mSortId = ""

    private var mSkillMaxInput: Int = 200
    /**
     * Last non-null recommendation list received. While it is empty, typing the first character of
     * a skill name triggers a recommendation request.
     */
    private var recommendTagList: MutableList<GetRecommendSkillTagsResult.Entry> = mutableListOf()
    /**
     * The live set of chosen tags, which the count text, the max checks and mData.skillTagList all
     * read.
     */
    private val selectedTags: MutableList<SkillEntry.Keyword> = mutableListOf()
    override fun setView(view: SkillEditContract.View) {
        mView = view
    }

    override fun setDescMaxInput(maxInput: Int) {
        mSkillMaxInput = maxInput
    }

    /**
     * Binds mData to the view and gives it three callbacks: name changes, taps on the description
     * field, and keyword list changes.
     */
    private fun updateEntry() {
        val view = mView ?: return

        view.renderEntry(mData, { skillName ->
            val oldSkillName = mData.skill
            mData = mData.copy(skill = skillName.orEmpty())
            // Fires only on the first transition from an empty to a non-empty name with no
            // recommendations loaded. Typing "J" triggers the request, but "Ja" does not, because
            // the old name is no longer empty.
            if (recommendTagList.isEmpty() && oldSkillName.isEmpty() && !skillName.isNullOrEmpty()) {
                // 首次填入專長名稱時載入推薦標籤
                onChangeRecommendTags()
            }
        }, {
            openTextBlockInput()
        }, { keywordList ->
            mData = mData.copy(skillTagList = keywordList.orEmpty().filterNotNull())
        })
    }

    override fun getData(): SkillEntry {
        return mData
    }

    override fun getOriginalData(): SkillEntry {
        return mOriginalData
    }

    /**
     * Restores an entry from data the caller already has, without a network call, and does not
     * rebuild the selected tag chips.
     */
    override fun loadEntry(resumeNo: String, sortId: String, data: SkillEntry, originalData: SkillEntry) {
        mResumeNo = resumeNo
        mSortId = sortId

        mData = data
        mOriginalData = originalData

        mView?.renderContent()
        updateEntry()
    }

    /**
     * Fetch path. Loading is rendered before branching, and each branch then calls renderContent.
     */
    override fun loadEntry(resumeNo: String, sortId: String) {
        mResumeNo = resumeNo
        mSortId = sortId

        val view = mView ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        view.renderLoading(true)

        if (sortId.isEmpty()) {

            // A new entry keeps the current mData, and the baseline is set equal to it so that
            // hasModified starts out false.
            mOriginalData = mData.copy()
            view.renderContent()

            updateEntry()

            updateSelectedSkillTag()
            view.renderShowSelectedTagContainer(true)

        } else {

            // Fetches the stored entry for this resume and sort id with the last known user.
            mGetSkillEntryUseCase.execute(object : ErrorHandleDisposableObserver<GetSkillResult>() {
                override fun onNext(result: GetSkillResult) {
                    super.onNext(result)

                    // The view may have been destroyed while the request was pending.
                    val view = mView ?: return

                    if (result.isSuccessful) {
                        mData = result.payload
                        // Baseline is taken before updateSelectedSkillTag rewrites skillTagList,
                        // so it keeps the payload's own tag list.
                        mOriginalData = mData.copy()

                        view.renderContent()

                        updateEntry()

                        updateSelectedSkillTag()

                        view.renderShowSelectedTagContainer(true)

                        // Asks for recommendations from the loaded name, plain description and at
                        // most the first 10 tag keys.
                        loadRecommendSkillTagsApi(mData.skill, mData.descPlainText, transformSelectedTagToPkList(mData.skillTagList))

                    } else {
                        // A failed result shows the failed view, and its retry repeats this same
                        // fetch with the same ids.
                        ViewHelper.bindFailedView(result.error, view as BaseViewInterface) {
                            loadEntry(resumeNo, sortId)
                        }
                    }
                }

                override fun onError(e: Throwable) {

                    val view = mView ?: return

                    ViewHelper.bindErrorView(e, view as BaseViewInterface, { loadEntry(resumeNo, sortId) }, { loadEntry(resumeNo, sortId) })
                }

                override fun onComplete() {

                }

            }, Skill.Get.Params(userEvent.user, resumeNo, sortId))
        }
    }

    /**
     * Opens the rich text editor for the description. Nothing happens unless the host activity is
     * an AppCompatActivity.
     */
    private fun openTextBlockInput() {
        val view = mView ?: return

        val activityCompat = view.activity()
        if (activityCompat is AppCompatActivity) {
            val textEditorHelper = TextEditorHelper(activityCompat)

            val plainTextMaxLength = InputField.SkillDesc.plainTextMaxLength()
            val htmlTextMaxLength = InputField.SkillDesc.htmlTextMaxLength()
            // The title has the plain-text limit appended in parentheses. The editor starts from
            // the current mData.desc with both the plain and the HTML limits.
            val fragment = TextEditorFragment.newInstance(mResumeNo, activityCompat.getString(R.string.cp_txt_skill_desc_title) + "(" + plainTextMaxLength + ")", mData.desc, plainTextMaxLength, htmlTextMaxLength)
            fragment.withExtraArgs(ScenesArgs.SkillDescriptionArgs())
            // The done menu item runs the length check, then the helper's validation. Only on
            // success does it store the plain text in mData.desc, show the formatted text and pop
            // the editor.
            fragment.menuItem(R.menu.cp_text_editor_done_menu) { fragmentCompat, menuItem ->
                if (menuItem.itemId == R.id.action_complete) {
                    fragmentCompat.checkContentLengthExceedsLimit { isExceedLimit, errorMsg ->
                        fragmentCompat.getContent { plainText, formatText ->
                            textEditorHelper.checkContentValid(plainText, if (isExceedLimit) "" else errorMsg) {
                                mData = mData.copy(desc = plainText.orEmpty())
                                mView?.renderSkillDescValue(formatText.orEmpty())
                                FragmentUtil.popFragment((activityCompat as AppCompatActivity).supportFragmentManager)
                            }
                        }
                    }
                }
                // Returning true marks every menu click as handled, including items other than the
                // done action.
                true
            }

            // On exit, the editor's plain text is compared with mData.desc through the helper,
            // whose callback pops the editor.
            fragment.setOnExit {
                it.getContent { plainText, formatText ->
                    textEditorHelper.checkContentEqual(plainText, mData.desc) {
                        FragmentUtil.popFragment((activityCompat as AppCompatActivity).supportFragmentManager)
                    }
                }
                true
            }
            // Shows the editor in fragment_container under its tag, adding it if it is not already
            // on the stack.
            FragmentUtil.addOrShowFragmentToStack((activityCompat as AppCompatActivity).supportFragmentManager, TextEditorFragment.TAG, R.id.fragment_container, fragment, null)
        }
    }

    override fun viewReady() {}

    /**
     * Pending callbacks still arrive afterwards but stop at their null-view check.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Calls dispose on all six use cases; it does not clear mView, which only viewDestroy does.
     */
    override fun cleanup() {
        mAddSkillEntryUseCase.dispose()
        mGetSkillEntryUseCase.dispose()
        mRemoveSkillEntryUseCase.dispose()
        mUpdateSkillEntryUseCase.dispose()
        mGetRecommendSkillTags.dispose()
        mGetExternalUrlUseCase.dispose()

    }

    /**
     * Does nothing when the last user event is not logged in.
     */
    override fun onSave() {
        val view = mView ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        if (userEvent.isLogin) {

            view.renderLoading(false)

            // No sort id yet means the entry is not stored, so Add is used; otherwise Update
            // targets mSortId.
            if (mSortId.isEmpty()) {

                mAddSkillEntryUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        val view = mView ?: return

                        if (result.isSuccessful) {
                            view.renderContent()

                            val intent = Intent()
                            // The result intent carries a popup message and an empty-valued extra
                            // whose key names the action taken.
                            intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_skill_was_added))
                            intent.putExtra("ACTION_ADD", "")
                            view.setReturnResult(Activity.RESULT_OK, intent)
                            view.closeView(null)

                        } else {
                            // Failures only show a popup; the screen stays open with its edits.
                            ViewHelper.bindFailedPopupView(result.error, view as BaseViewInterface, null)
                        }
                    }

                    override fun onError(e: Throwable) {

                        val view = mView ?: return

                        ViewHelper.bindErrorPopupView(e, view as BaseViewInterface, null, null)
                    }

                    override fun onComplete() {

                    }

                }, Skill.Add.Params(userEvent.user, mResumeNo, mData))

            } else {

                mUpdateSkillEntryUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                    override fun onNext(result: SimpleResult) {
                        super.onNext(result)

                        val view = mView ?: return

                        if (result.isSuccessful) {
                            view.renderContent()

                            val intent = Intent()
                            intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_skill_was_updated))
                            intent.putExtra("ACTION_UPDATE", "")
                            view.setReturnResult(Activity.RESULT_OK, intent)
                            view.closeView(null)
                        } else {
                            ViewHelper.bindFailedPopupView(result.error, view as BaseViewInterface, null)
                        }
                    }

                    override fun onError(e: Throwable) {

                        val view = mView ?: return

                        // Retry here sends the update again with the current mData, keeping the
                        // unsaved edits.
                        ViewHelper.bindErrorPopupView(e, view as BaseViewInterface, { onSave() }, { onSave() })
                    }

                    override fun onComplete() {

                    }

                }, Skill.Update.Params(userEvent.user, mResumeNo, mSortId, mData))
            }
        }
    }

    /**
     * Removes the entry by resume number and sort id. As with saving, it does nothing unless the
     * user is logged in.
     */
    override fun onDelete() {
        val view = mView ?: return
        val userEvent = UserManager.getInstance().lastUserEvent
        if (userEvent.isLogin) {
            view.renderLoading(false)
            mRemoveSkillEntryUseCase.execute(object : ErrorHandleDisposableObserver<SimpleResult>() {
                override fun onNext(result: SimpleResult) {
                    super.onNext(result)

                    val view = mView ?: return

                    if (result.isSuccessful) {
                        view.renderContent()

                        val intent = Intent()
                        intent.putExtra("ACTION_SIMPLE_POPUP", view.context().getString(R.string.cp_skill_was_deleted))
                        intent.putExtra("ACTION_DELETE", "")
                        view.setReturnResult(Activity.RESULT_OK, intent)
                        view.closeView(null)
                    } else {
                        ViewHelper.bindFailedPopupView(result.error, view as BaseViewInterface, null)
                    }
                }

                override fun onError(e: Throwable) {

                    val view = mView ?: return

                    ViewHelper.bindErrorPopupView(e, view as BaseViewInterface, null, null)
                }

                override fun onComplete() {

                }

            }, Skill.Remove.Params(userEvent.user, mResumeNo, mSortId))
        }
    }

    /**
     * Uses SkillEntry equality, so any change to name, description or tag list counts as modified.
     */
    override fun hasModified(): Boolean {
        return mOriginalData != mData
    }

    /**
     * Rebuilds the selected tag chips from mData. Clicking a chip removes that tag.
     */
    private fun updateSelectedSkillTag() {
        val view = mView ?: return
        // The copy is required because setSelectedTags clears selectedTags first. Once
        // mData.skillTagList is selectedTags itself, passing it directly would empty it before
        // addAll, leaving zero tags.
        setSelectedTags(mData.skillTagList.toMutableList())
        view.renderSelectedSkillTags(transformSelectedTags(selectedTags)) {
            if (it is SkillSelectTagViewModel) {
                val item = it.item
                removeSkillTag(item)
                // Going from 10 to 9 re-enables the recommendations. Going from 11 to 10, which is
                // possible for loaded data, does not.
                if (selectedTags.size == 9) { //補回點數
                    mView?.changeRecommendTagStatus(true)
                }
            }
            true
        }
    }

    private fun setSelectedTags(items: MutableList<SkillEntry.Keyword>) {
        selectedTags.clear()
        selectedTags.addAll(items)
        updateSelectedSkillTagCount()
        // Passes the selectedTags list itself, not a snapshot.
        mData = mData.copy(skillTagList = selectedTags)
        renderSelectedTagDesc()
    }

    private fun renderSelectedTagDesc() {
        // The hint appears once any of name, description or tags has content. Its argument is true
        // when no tag is chosen.
        if (mData.skill.isNotEmpty() || mData.descPlainText.isNotEmpty() || selectedTags.isNotEmpty()) {
            mView?.renderSelectedSkillTagDesc(selectedTags.isEmpty())
        }
    }

    private fun updateSelectedSkillTagCount() {
        val view = mView ?: return
        val context = view.context() ?: return
        val textColor = ContextCompat.getColor(context, R.color.secondary_gray)
        // The count turns darkish_pink at 10 or more selected tags and stays secondary_gray below
        // that.
        val selectedSkillTagCountTextColor = if (isExceedSelectedMax) ContextCompat.getColor(context,
                R.color.darkish_pink) else textColor
        val countMsg = ViewHelper.getString(view as AndroidViewInterface, R.string.title_skill_feature_count,
                selectedTags.size, SELECTED_SKILL_FEATURE_TAG_MAX)

        view.updateSelectedSkillTagCount(countMsg, selectedSkillTagCountTextColor)
    }

    /**
     * Maps tags to their primary keys synchronously, since blockingGet returns once the list has
     * been consumed, and keeps at most the first 10. For example, 12 tags yield 10 keys.
     */
    private fun transformSelectedTagToPkList(tagList: List<SkillEntry.Keyword>): MutableList<String> {
        return Observable.fromIterable(tagList)
                .map { it.primaryKey }
                .toList()
                .blockingGet()
                .take(10)
                .toMutableList()

    }

    /**
     * Skips the request entirely when the user is not logged in.
     */
    override fun loadRecommendSkillTagsApi(skillName: String, skillDesc: String, selectedSkillTags: List<String>) {
        if (!UserManager.getInstance().lastUserEvent.isLogin) {
            return
        }
        val params = GetRecommendSkillTags.Params().apply {
            this.skillName = skillName
            this.skillDesc = skillDesc
            this.selectedSkillTags = selectedSkillTags
        }

        mGetRecommendSkillTags.execute(object : ErrorHandleDisposableObserver<GetRecommendSkillTagsResult>() {
            override fun onNext(result: GetRecommendSkillTagsResult) {
                super.onNext(result)

                val view = mView ?: return
                if (result.isSuccessful) {
                    view.renderShowSelectedTagContainer(true)
                    // A null payload list renders an empty list and keeps the previously stored
                    // recommendTagList.
                    var entries: MutableList<GetRecommendSkillTagsResult.Entry> = mutableListOf()
                    val payloadList = result.payload?.skillTagList?.list
                    if (payloadList != null) {
                        // entries and recommendTagList become the same list instance, so a pick
                        // that removes an entry in setRecommendSkillTags also removes it from
                        // recommendTagList.
                        entries = payloadList
                        recommendTagList = entries
                    }
                    setRecommendSkillTags(entries)
                } else {
                    ViewHelper.bindFailedPopupView(result.error, view as BaseViewInterface, null)
                }
            }

            override fun onError(e: Throwable) {
                val view = mView ?: return
                ViewHelper.bindErrorPopupView(e, view as BaseViewInterface, null, null)
            }

            override fun onComplete() {

            }
        }, params)
    }

    /**
     * Sends no request while the name, description and tag selection are all empty.
     */
    override fun onChangeRecommendTags() {
        if (mData.skill.isEmpty() && mData.descPlainText.isEmpty() && selectedTags.isEmpty()) {
            return
        }
        loadRecommendSkillTagsApi(mData.skill, mData.descPlainText, transformSelectedTagToPkList(selectedTags))
    }

    override fun getSelectedTagErrorMessage(): String {
        val view = mView ?: return ""
        val context = view.context() ?: return ""
        // Only more than 10 counts as an error; exactly 10 returns an empty string.
        return if (selectedTags.size > 10) {
            context.getString(R.string.cp_txt_skill_feature_count_overlimit_field_error)
        } else {
            ""
        }
    }

    /**
     * mData keeps pointing at the cleared list. The recommendations are then re-rendered from the
     * cached list, all enabled because the count is now 0.
     */
    override fun clearSelectedSkillFeatureTags() {
        selectedTags.clear()
        mView?.clearSelectedSkillTags()
        setRecommendSkillTags(recommendTagList)
    }

    private fun transformSelectedTags(entryList: List<SkillEntry.Keyword>?): List<IFlexible<*>> {
        entryList ?: return emptyList()

        val viewModelList = ArrayList<IFlexible<*>>(entryList.size)
        for (entry in entryList) {
            viewModelList.add(transformSelectedTag(entry))
        }

        return viewModelList
    }

    private fun transformSelectedTag(entry: SkillEntry.Keyword): IFlexible<*> {
        return SkillSelectTagViewModel(entry)
    }

    /**
     * isExceedSelectedMax does not change inside the loop, so either every recommendation is
     * disabled or none is.
     */
    private fun transformRecommendTags(entryList: List<GetRecommendSkillTagsResult.Entry>?): List<IFlexible<*>> {
        entryList ?: return emptyList()

        val viewModelList = ArrayList<IFlexible<*>>(entryList.size)
        for (entry in entryList) {
            if (isExceedSelectedMax) {
                viewModelList.add(transformRecommendTagDisable(entry))
            } else {
                viewModelList.add(transformRecommendTag(entry))
            }
        }

        return viewModelList
    }

    private fun transformRecommendTag(entry: GetRecommendSkillTagsResult.Entry): IFlexible<*> {
        return SkillRecommendTagViewModel(entry)
    }

    private fun transformRecommendTagDisable(entry: GetRecommendSkillTagsResult.Entry): IFlexible<*> {
        return SkillRecommendTagViewModel(entry).apply {
            this.isEnabled = false
        }
    }

    /**
     * True at 10 or more.
     */
    private val isExceedSelectedMax: Boolean
        get() = selectedTags.size >= SELECTED_SKILL_FEATURE_TAG_MAX

    /**
     * Keeps the list, the chip view, the count text, mData and the hint in step; removeSkillTag
     * mirrors this order.
     */
    private fun addSkillTag(item: SkillEntry.Keyword) {
        selectedTags.add(item)
        mView?.addSelectedSkillTag(transformSelectedTag(item))
        updateSelectedSkillTagCount()
        mData = mData.copy(skillTagList = selectedTags)
        renderSelectedTagDesc()
    }

    private fun removeSkillTag(item: SkillEntry.Keyword) {
        selectedTags.remove(item)
        mView?.removeSelectedSkillTag(transformSelectedTag(item))
        updateSelectedSkillTagCount()
        mData = mData.copy(skillTagList = selectedTags)
        renderSelectedTagDesc()
    }

    /**
     * Renders the recommendations. A click on one moves it into the selected tags unless the limit
     * is reached.
     */
    private fun setRecommendSkillTags(entryList: MutableList<GetRecommendSkillTagsResult.Entry>) {
        val view = mView ?: return
        view.renderRecommendSkillTags(transformRecommendTags(entryList)) {
            // Returning true reports the click as handled even when the view or context is gone.
            val viewApi = mView ?: return@renderRecommendSkillTags true
            val context = viewApi.context() ?: return@renderRecommendSkillTags true

            if (it is SkillRecommendTagViewModel) {
                val id = it.id
                // At the limit, the click only shows the full-options message and adds nothing.
                if (isExceedSelectedMax) {
                    viewApi.showSelectedTagExceedMax(context.getString(R.string.cp_txt_options_is_full_field_error))
                    return@renderRecommendSkillTags true
                }
                // Items with an empty id are ignored.
                if (id.isNotEmpty()) {
                    viewApi.removeRecommendSkillTag(it)
                    // Removes the entry from the backing list so that a later re-render omits it.
                    entryList.remove(it.item)
                    addSkillTag(SkillEntry.Keyword(id, it.label))
                    // The tenth pick disables the remaining recommendations.
                    if (selectedTags.size == 10) { //已選數達上限則關閉
                        viewApi.changeRecommendTagStatus(false)
                    }
                }
                true
            } else {
                true
            }
        }
    }

    companion object {
        /**
         * The literal 10 in take, getSelectedTagErrorMessage and the click handler, and the 9 in
         * updateSelectedSkillTag, match this value.
         */
        private const val SELECTED_SKILL_FEATURE_TAG_MAX = 10
    }
}
