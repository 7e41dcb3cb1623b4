/*
 * Presenter for a short-resume bonus section: it keeps an editable profile entity next to a
 * snapshot taken at load, renders the characteristic tags and the introduction through the view,
 * and opens a tag-input screen or a rich-text editor on the view's activity to change them.
 * setView must come before load, or nothing is rendered and the edit actions do nothing. Every
 * edit replaces mData with a copy, and hasModify compares that copy against the snapshot.
 * viewDestroy drops the view, so any later rendering call is skipped.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.bonus

import android.app.Activity
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.FragmentUtil
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.feature.c_profile.config.html.InputField
import com.m104.presentation.feature.c_profile.domain.model.ShortResumeProfileEntity
import com.m104.presentation.feature.c_profile.view.fragment.TagInputFragment
import com.m104.presentation.feature.c_profile.view.texteditor.ScenesArgs
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorFragment
import com.m104.presentation.feature.c_profile.view.texteditor.TextEditorHelper
import com.m104.presentation.model.User
import com.m104.presentation.util.utilities.InputFilterUtil

class BonusSectionPresenter : BonusSectionContract.Presenter {

    private var mView: BonusSectionContract.View? = null
    private var mUser: User? = null
    private var mResumeNo: String = ""
    /**
     * Baseline for hasModify; only load assigns it, so edits made through copy() never touch it.
     */
    private var mOriginalData = ShortResumeProfileEntity()
    private var mData = ShortResumeProfileEntity()

    override fun setView(view: BonusSectionContract.View) {
        mView = view
    }

    override fun load(user: User?, resumeNo: String, data: ShortResumeProfileEntity) {
        mUser = user
        mResumeNo = resumeNo
        mData = data
        // The snapshot comes from cloneWithPhoneData rather than from data itself, so later edits
        // to mData have a separate value to compare against.
        mOriginalData = data.cloneWithPhoneData()
        mView?.run {

            // The filtered list returned here is ignored; empty strings are dropped only for
            // display, and mData keeps them.
            processPersonalCharacteristicView(mData.characteristic)


            renderPersonalIntroView(mData.introductionPlainText)


            // The two lambdas are handed to the view, which decides when the edit screens open.
            renderBonusView(
                { actionCharacteristicTagsEvent() },
                { actionPersonalIntroEvent() }
            )
        }
    }

    override fun hasModify(): Boolean {
        // Equality of the entities decides this, so submitting the same tags or leaving the editor
        // unchanged still gives false.
        return mOriginalData != mData
    }

    override fun getEntry(): ShortResumeProfileEntity {
        return mData
    }

    private fun actionCharacteristicTagsEvent() {
        // Both actions need an AppCompatActivity for supportFragmentManager; with any other
        // activity, or no view, they return silently.
        val fragment: Activity = mView?.activity() ?: return
        if (fragment !is AppCompatActivity) return

        TagInputFragment.newInstance(
            ViewHelper.getString(mView, R.string.cv_personal_feature),
            6
        )
            .onSubmit { data ->
                processPersonalCharacteristicData(data)

                // Only the submit path pops here; the exit callback also stores the tags, so
                // leaving the screen either way writes the current list into mData.
                FragmentUtil.popFragment(fragment.supportFragmentManager)
            }
            .onExit { data ->
                processPersonalCharacteristicData(data)

            }
            .confirmButtonText(ViewHelper.getString(mView, R.string.btn_confirm))
            .headingText(ViewHelper.getString(mView, R.string.cv_msg_personal_feature))
            .inputHint(ViewHelper.getString(mView, R.string.cv_personal_feature_tag))
            .inputDesc(ViewHelper.getString(mView, R.string.cv_add_personal_feature_tag))
            .tagList(mData.characteristic.map { ProfileFeatureTag("0", it) }.toMutableList())
            .filters(
                InputFilterUtil.emojiFilter,
                InputFilterUtil.getKeyWordFilter(","),
                InputFilterUtil.getLengthFilter(20)
            )
            .let {
                // Existing tags are seeded with primary key "0" each and shown in
                // fragment_container under the tag "TagInputFragment".
                FragmentUtil.addOrShowFragmentToStack(
                    fragment.supportFragmentManager,
                    "TagInputFragment",
                    R.id.fragment_container,
                    it,
                    null
                )
            }
    }

    private fun processPersonalCharacteristicData(data: List<TagInputFragment.InnerKeywordEntity>?) {
        // A null result becomes an empty characteristic list rather than null.
        val entityData = (data ?: emptyList()).map {
            it.text
        }.toMutableList()
        // Entries are stored unfiltered, so a result of "a", "" and "b" keeps three items while
        // the view shows "a,b".
        mData = mData.copy(characteristic = entityData)

        processPersonalCharacteristicView(entityData)
    }

    /**
     * Null renders an empty string; otherwise non-empty entries are joined with commas and also
     * returned.
     */
    private fun processPersonalCharacteristicView(data: List<String>?): List<String> {
        val resultData = mutableListOf<String>()

        if (data == null) {
            mView?.renderPersonalCharacteristicView("")
        } else {
            data.forEach { entity ->
                if (entity.isNotEmpty()) resultData.add(entity)
            }
            mView?.renderPersonalCharacteristicView(TextUtils.join(",", resultData))
        }

        return resultData
    }

    private fun actionPersonalIntroEvent() {
        val fragment: Activity = mView?.activity() ?: return
        if (fragment !is AppCompatActivity) return

        val textEditorHelper = TextEditorHelper(fragment)

        InputField.ShortResumePersonalIntro.run {
            // One limit feeds both the title and the editor, so a limit of 300 gives a title of
            // the form "<field title>(300)".
            val maxLength = plainTextMaxLength()

            TextEditorFragment.newInstance(
                mResumeNo,
                String.format(
                    "%s(%d)",
                    fragment.getString(R.string.cp_short_resume_bonus_section_personal_intro_field_title),
                    maxLength
                ),
                mData.introduction,
                maxLength,
                htmlTextMaxLength()
            )
        }.apply {
            withExtraArgs(
                ScenesArgs.ShortProfileIntroArgs()
            )
            menuItem(R.menu.cp_text_editor_done_menu) { textEditor, item ->
                if (item.itemId == R.id.action_complete) {
                    // When the content exceeds the limit, an empty string replaces limitText in
                    // the validity check.
                    textEditor.checkContentLengthExceedsLimit { isExceedsLimit, limitText ->
                        textEditor.getContent { html, plainText ->
                            textEditorHelper.checkContentValid(
                                html,
                                if (isExceedsLimit) "" else limitText
                            ) {
                                // The HTML is stored only once checkContentValid runs its
                                // callback, while the view gets the plain text.
                                mData = mData.copy(introduction = html.orEmpty())
                                mView?.renderPersonalIntroView(plainText.orEmpty())

                                FragmentUtil.popFragment(fragment.supportFragmentManager)
                            }
                        }
                    }
                }

                // Returning true marks every menu item as handled, not only the complete action.
                true
            }
            // Leaving the editor never writes to mData; the editor pops only when
            // checkContentEqual runs its callback against the stored introduction.
            setOnExit { textEditor ->
                textEditor.getContent { html, _ ->
                    textEditorHelper.checkContentEqual(html, mData.introduction) {
                        FragmentUtil.popFragment(fragment.supportFragmentManager)
                    }
                }

                true
            }
        }
            .let {
                FragmentUtil.addOrShowFragmentToStack(
                    fragment.supportFragmentManager,
                    TextEditorFragment.TAG,
                    R.id.fragment_container,
                    it,
                    null
                )
            }
    }

    override fun cleanup() {}

    override fun viewReady() {}

    /**
     * After this, every mView?. call becomes a no-op, including those in callbacks from screens
     * that are still open.
     */
    override fun viewDestroy() {
        mView = null
    }

    /**
     * Wraps a plain string so it can be passed to TagInputFragment as a keyword entity.
     */
    class ProfileFeatureTag(override val primaryKey: String, override val text: String) :
        TagInputFragment.InnerKeywordEntity
}
