/*
 * Provides a full-screen editor in which the user builds a capped list of keyword tags by typing,
 * picking autocomplete results, cycling through suggestion groups or tapping recommended tags, and
 * hands the final list back through callbacks. The host configures it through chained setters and
 * the newInstance arguments before the view exists, because onViewCreated reads all of them once.
 * Tag state lives in the injected presenter's currentTagList, and every change goes through
 * updateCurrentTagList, which rebuilds the chips, the count heading, the clear button and the
 * recommendation status. The presenter calls back through the TagInputContract.View methods to
 * render, add or remove recommended tags. Leaving fires either the submit callback, from the
 * toolbar or the bottom button, or the exit callback from onDestroyView, and never both.
 */
package com.m104.presentation.feature.c_profile.view.fragment

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.snackbar.Snackbar

import com.m104.presentation.R
import com.m104.presentation.app_core.app.Action
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.app_core.view.BaseFragment
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.app_core.view.InvokeCallback1
import com.m104.presentation.app_core.view.InvokeCallback2
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.layout.FlexibleFlexboxLayoutManager
import com.m104.presentation.customview.view.Backwardable
import com.m104.presentation.customview.view.CustomUrlLinkMovementMethod
import com.m104.presentation.customview.view.ExpandableLinearLayoutV2
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.customview.view.URLSpanWithoutUnderLine
import com.m104.presentation.databinding.CpFragmentTagInputBinding
import com.m104.presentation.extension.enableUse
import com.m104.presentation.extension.openBrowser
import com.m104.presentation.extension.showRoundSnackBar
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.c_profile.domain.model.AutoCompleteEntry
import com.m104.presentation.feature.c_profile.domain.model.alias.GetRecommendSkillTagsResult
import com.m104.presentation.feature.c_profile.view.base.DynamicBaseActivity
import com.m104.presentation.feature.webview.AdWebActivity
import com.m104.presentation.model.ErrorModel
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.regex.Pattern

import javax.inject.Inject

import timber.log.Timber

/**
 * Serves as both the view for TagInputPresenter and a Backwardable screen, so back navigation pops
 * it from whichever fragment manager holds it.
 */
class TagInputFragment : BaseFragment(), Backwardable,
    TagInputContract.View {

    /**
     * Set in onCreateView; the binding getter throws if it is read before then.
     */
    private var _binding: CpFragmentTagInputBinding? = null

    private val binding: CpFragmentTagInputBinding
        get() = _binding!!

    /**
     * Receives the tag list when the user confirms, either from the toolbar navigation or from the
     * bottom button.
     */
    private var mOnTextSubmit: InvokeCallback1<List<InnerKeywordEntity>>? = null

    /**
     * Receives the tag list from onDestroyView only when no submit has already happened.
     */
    private var mOnExit: InvokeCallback1<List<InnerKeywordEntity>>? = null

    // onExit 會在 Submit 發射後又被呼叫一次，
    // 這個旗標避免讓 onExit 的 callback 運作
    private var mHasOnExitInvoked: Boolean = false

    /**
     * A single extra filter set through filter(); it is installed after COMMA_FILTER and replaces
     * any filters the edit text already had.
     */
    private var mInputFilter: InputFilter? = null

    private var mAutoCompleteCallback: AutoCompleteCallback? = null

    /**
     * Base heading text; the " n/max" counter is appended after it by updateHeadingText.
     */
    private var mHeading: CharSequence? = ""

    private var mInputDesc: String = ""
    private var mInputHint: CharSequence? = null

    private var mConfirmButtonText: String = ""

    private var mSuggestSampleHint: CharSequence? = null
    private var mSuggestSampleHintLink: CharSequence? = null

    private var mOtherLinkHint: CharSequence? = null
    private var mOtherLink: CharSequence? = null

    /**
     * When set, it takes over every http link click from setLinkText, so neither the browser nor
     * the in-app web view is opened.
     */
    internal var sampleLinkClickCallback: ((String) -> Unit)? = null

    private var mTitle: CharSequence = ""

    /**
     * Stays -1 when the fragment has no arguments; with arguments but no max key it becomes 6 in
     * onCreate. A value of zero or less turns off the heading counter.
     */
    internal var mMaxTag = -1

    /**
     * Seed list given through tagList(); it is handed to the presenter in onViewCreated, and after
     * that the presenter's currentTagList is the live copy.
     */
    private var mCurrentTagList: MutableList<InnerKeywordEntity> = mutableListOf()

    private var mRecommendTagCallback: RecommendTagCallback? = null

    private var mRecommendTagListCallback: ClickCallback1<IFlexible<*>>? = null

    /**
     * Holds the last typed tag added through submit; nothing else in this class reads it.
     */
    private var mTempSelectedSuggestion: InnerKeywordEntity? = null

    /**
     * One group on the suggestion card: an optional heading, which is hidden when empty, and the
     * tag texts shown under it.
     */
    data class Suggest(val heading: String, val items: List<String>)
    private var mSuggestionTagList = listOf<Suggest>()
    /**
     * Index of the suggestion group on screen; nextSuggestionList advances it and wraps it back to
     * zero.
     */
    private var mSuggestionIndex = -1

    /**
     * Filters added by filters(); they are appended after whatever filters the edit text holds by
     * then, including COMMA_FILTER.
     */
    private var mInputFilters: List<InputFilter> = listOf()

    /**
     * Chip for one selected tag; tapping it removes the matching entity from the presenter's list.
     */
    class RemovableTagItemView(innerKeywordEntity: InnerKeywordEntity) :
        AbstractFlexibleItem<RemovableTagItemView.VH>() {

        // Random per instance, so two chips with the same text are still different items;
        // updateCurrentTagList makes new chips, and so new ids, on every rebuild.
        val id: UUID = UUID.randomUUID()
        var innerKeywordEntity: InnerKeywordEntity = innerKeywordEntity
            private set
        var text: CharSequence = innerKeywordEntity.text
            private set

        override fun getLayoutRes(): Int = R.layout.cp_item_removable_tag

        // Two chips are equal only when they share both the random id and the text, so a rebuilt
        // chip never equals the one it replaces.
        override fun equals(other: Any?): Boolean =
            when (other) {
                !is RemovableTagItemView -> false
                else -> id == other.id && text == other.text
            }

        override fun hashCode(): Int = Objects.hash(id, text)

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
        ): VH = VH(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: VH,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            holder.textView.text = text
        }

        class VH(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
            var textView: TextView = view.findViewById(R.id.text)
        }
    }

    /**
     * Read-only chip used in the suggestion list; it carries only its text.
     */
    class TagItemView(private val text: CharSequence) : AbstractFlexibleItem<TagItemView.VH>() {

        private val id: UUID = UUID.randomUUID()

        override fun getLayoutRes(): Int = R.layout.cp_item_tag

        override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other !is RemovableTagItemView -> false
                else -> id == other.id && text == other.text
            }

        override fun hashCode(): Int = Objects.hash(id, text)

        override fun createViewHolder(
            view: View,
            adapter: FlexibleAdapter<IFlexible<*>>?
        ): VH = VH(view, adapter)

        override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>?,
            holder: VH,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            holder.textView.text = text
        }

        class VH(view: View, adapter: FlexibleAdapter<*>?) : FlexibleViewHolder(view, adapter) {
            var textView: TextView = view.findViewById(R.id.text)
        }
    }

    /**
     * Created on first use, after the view exists, because it anchors itself under
     * binding.tagInput. INPUT_METHOD_NEEDED lets the popup stay open while the keyboard is up.
     */
    private val mAcPopup by lazy {
        ListPopupWindow(requireContext(), null, 0, R.style.ListPopupWindow).apply {
            anchorView = binding.tagInput
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
            setAdapter(mAcAdapter)
        }
    }

    /**
     * Each row is drawn with popup_window_text_color over the platform's simple list item layout.
     */
    private val mAcAdapter by lazy {
        val mContext = requireContext()
        object : ArrayAdapter<String>(
            mContext,
            android.R.layout.simple_expandable_list_item_1,
            mutableListOf()
        ) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.setTextColor(ContextCompat.getColor(context, R.color.popup_window_text_color))
                return view
            }
        }.apply {
            // Automatic notification is turned off so that clear and addAll don't each redraw the
            // popup; callers call notifyDataSetChanged once after refilling it.
            setNotifyOnChange(false)
        }
    }

    /**
     * Mirrors the adapter's rows; the popup's item click indexes into this list by position, so
     * both must be refilled together.
     */
    internal val mAcCandidateList: ArrayList<String> = arrayListOf()

    /**
     * Rebuilds the heading as the base text plus a coloured counter. For example, with 2 tags and
     * a max of 6 it appends " 2/6" in secondary gray, and at 6 of 6 the counter turns darkish
     * pink. The heading view is written only when mHeading is non-null and mMaxTag is positive.
     */
    private fun updateHeadingText() {
        if (mHeading != null) {
            val spannableStringBuilder = SpannableStringBuilder()
            spannableStringBuilder.append(mHeading)
            if (mMaxTag > 0) {
                mHeadingColorSpec = ResourcesCompat.getColor(
                    resources,
                    if (mPresenter.currentTagList.size < mMaxTag) {
                        R.color.secondary_gray
                    } else {
                        R.color.darkish_pink
                    }, null
                )

                // The span covers only the appended counter, so the base heading keeps its own
                // colour.
                spannableStringBuilder.append(
                    String.format(
                        Locale.TAIWAN,
                        " %d/%d",
                        mPresenter.currentTagList.size,
                        mMaxTag
                    ),
                    ForegroundColorSpan(mHeadingColorSpec),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                binding.heading.text = spannableStringBuilder

            }
        }
    }

    /**
     * Set only by the injection in onCreate; onViewCreated uses it at once, so the fragment has to
     * be hosted by a DynamicBaseActivity.
     */
    @Inject
    lateinit var mPresenter: TagInputPresenter

    private val mTagAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    /**
     * Shows the tags of the current suggestion group; it is refilled by nextSuggestionList.
     */
    private val mSuggestionTagAdapter = FlexibleAdapter<TagItemView>(null, null, true)

    /**
     * Holds the recommended tags pushed by the presenter; it is attached to its RecyclerView the
     * first time renderRecommendSkillTags runs.
     */
    private val mRecommendTagAdapter = FlexibleAdapter<IFlexible<*>>(null, null, true)

    /**
     * First computed in onCreate from the seed list and then recomputed on each heading update.
     */
    private var mHeadingColorSpec = 0

    private var mKeyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs only under DynamicBaseActivity; under any other host mPresenter stays
        // uninitialised.
        activity?.takeIf { it is DynamicBaseActivity }?.also {
            (it as DynamicBaseActivity).activityComponent.fragmentComponent()
                .inject(this)
        }


        // The sample hint and link keys default to empty strings, which later hides the matching
        // sample views.
        if (arguments != null) {
            mTitle = requireArguments().getCharSequence(ARGS_TITLE) ?: ""
            mMaxTag = requireArguments().getInt(ARGS_MAX_TAG, 6)
            mSuggestSampleHint = requireArguments().getCharSequence(ARGS_SUGGEST_SAMPLE_HINT, "")
            mSuggestSampleHintLink = requireArguments().getCharSequence(ARGS_SUGGEST_SAMPLE_HINT_LINK, "")
            mOtherLinkHint = requireArguments().getCharSequence(ARGS_OTHER_SAMPLE_HINT, "")
            mOtherLink = requireArguments().getCharSequence(ARGS_OTHER_SAMPLE_LINK, "")
        }

        // The same gray or pink rule as updateHeadingText, applied to the seed list before the
        // presenter exists.
        mHeadingColorSpec = ResourcesCompat.getColor(
            resources,
            if (mCurrentTagList.size < mMaxTag) {
                R.color.secondary_gray
            } else {
                R.color.darkish_pink
            }, null
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = CpFragmentTagInputBinding.inflate(inflater, container, false)
        val view = binding.root

        return view
    }

    override fun onPause() {
        if (mAcPopup.isShowing) {
            mAcPopup.dismiss()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is given the view first, then the cap, then the seed list, and the steps
        // below read mPresenter.currentTagList from here on.
        mPresenter.setView(this)
        mPresenter.viewReady()
        mPresenter.setMaxTagCount(mMaxTag)
        mPresenter.setSelectedTagList(mCurrentTagList)

        // The suggested-sample line needs both a hint and a link; when either is empty the line is
        // hidden.
        val isSuggestSampleShow = !TextUtils.isEmpty(mSuggestSampleHint) && !TextUtils.isEmpty(mSuggestSampleHintLink)
        binding.idTvSuggestionSample.isVisible = isSuggestSampleShow
        // Shows the other-samples line when the suggested sample is shown or an other-sample hint
        // exists.
        binding.idTvOtherSamples.isVisible = !(!isSuggestSampleShow && TextUtils.isEmpty(mOtherLinkHint))
        if (isSuggestSampleShow) {
            setLinkText(
                binding.idTvSuggestionSample,
                mSuggestSampleHint.toString(),
                getString(R.string.cp_lets_find_the_samples),
                mSuggestSampleHintLink.toString(),
                false
            )
        }
        // When the suggested sample is shown but no other-sample hint was given, the default "see
        // other samples" text is used, linking to mOtherLink.
        if (isSuggestSampleShow || !TextUtils.isEmpty(mOtherLinkHint)) {
            if (TextUtils.isEmpty(mOtherLinkHint)) {
                mOtherLinkHint = getString(R.string.cv_let_see_other_samples)
            }
            setLinkText(
                binding.idTvOtherSamples,
                "",
                mOtherLinkHint.toString(),
                mOtherLink.toString(),
                true
            )

        }

        binding.toolbar.title = mTitle

        // Submitting here sets the flag first, so the later onDestroyView does not fire mOnExit as
        // well.
        binding.toolbar.setNavigationOnClickListener {
            mHasOnExitInvoked = true
            mOnTextSubmit?.invoke(mPresenter.currentTagList)
        }

        // Clearing asks for confirmation first; only the right button empties the list and
        // refreshes the screen.
        binding.clear.setOnClickListener {
            AppCommonDialogFragment.newInstance(
                AppCommonDialogType.TwoButtonWithoutContent(
                    getString(R.string.cp_warn_clear_job_skill, mTitle),
                    getString(R.string.cp_job_skill_clear_all_cancel),
                    getString(R.string.cp_job_skill_clear_all_ok)
                )
            ).apply {
                setRightButtonClickListener {
                    mPresenter.currentTagList.clear()
                    updateCurrentTagList()
                }
            }.show(childFragmentManager, null)
        }

        updateHeadingText()

        binding.tagInput.setHint(mInputHint)
        binding.tagInput.setDesc(mInputDesc)
        // A submit is rejected when the text is empty or made only of ideographic spaces, ASCII
        // spaces or '|'; it is also rejected when it is longer than the input's maxLength or when
        // the list is full. Only an accepted tag clears the input.
        binding.tagInput.onSubmit { inputString ->
            val isEmptyString = Pattern.compile("[　| ]+").matcher(inputString).matches()
            if (TextUtils.isEmpty(inputString) || isEmptyString) {
                Timber.i("Empty tag cannot be added")
            } else if (inputString.length > binding.tagInput.maxLength) {
                // input length over limit
                Timber.i(
                    "Tag length over limit! accept:%s, current:%s",
                    binding.tagInput.maxLength,
                    inputString.length
                )
            } else if (mPresenter.currentTagList.size < mMaxTag) {
                binding.tagInput.setInputText("")

                // Typed tags have no key of their own, so they all carry primaryKey "0".
                object : InnerKeywordEntity {
                    override val primaryKey: String = "0"
                    override val text: String = inputString.toString()
                }.also {
                    mPresenter.currentTagList.add(it)
                    mTempSelectedSuggestion = it
                }

                updateCurrentTagList()
            } else {
                // Shown when the list is already at mMaxTag, for example a seventh tag with a max
                // of 6.
                ViewHelper.renderSnackBar(
                    context,
                    binding.tagInput,
                    getString(R.string.cp_feature_tag_overlimit, mMaxTag),
                    Snackbar.LENGTH_SHORT,
                    null, null
                )
            }
            // Runs on every submit path, so a stale autocomplete popup never stays over a changed
            // list.
            if (mAcPopup.isShowing) {
                mAcPopup.dismiss()
            }
        }

        // Puts the comma blocker first, followed by the single filter from filter(); this replaces
        // the filters the edit text had.
        if (mInputFilter != null && binding.tagInput.editText != null) {
            binding.tagInput.editText?.filters = arrayOf(COMMA_FILTER, mInputFilter)
        }

        // Keeps the filters installed so far and appends those from filters(), so both setters can
        // be used together.
        if (mInputFilters.isNotEmpty() && binding.tagInput.editText != null) {
            val inputFilterForTagList = arrayListOf<InputFilter>()
            binding.tagInput.editText?.filters?.also(inputFilterForTagList::addAll)

            inputFilterForTagList.addAll(mInputFilters)
            binding.tagInput.editText?.filters = inputFilterForTagList.toTypedArray()
        }
        // Autocomplete works only when a callback has been set.
        binding.tagInput.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                if (mAutoCompleteCallback != null) {
                    // The callback answers with the input it looked up. Results are used only when
                    // that input still equals the text that started this request, so a late answer
                    // for an older text cannot fill the popup.
                    mAutoCompleteCallback?.onInputChanged(s) { inputString, autoCompleteList ->
                        if (TextUtils.equals(s, inputString)) {
                            // An empty answer leaves the popup and its rows as they were.
                            if (autoCompleteList.isNullOrEmpty()) {
                                // do nothing
                            } else {
                                mAcCandidateList.clear()
                                autoCompleteList.forEach {
                                    mAcCandidateList.add(it.name)
                                }

                                mAcAdapter.clear()
                                mAcAdapter.addAll(mAcCandidateList)
                                mAcAdapter.notifyDataSetChanged()

                                // The click listener is installed again on each answer, and it
                                // reads mAcCandidateList by position, which was refilled just
                                // above.
                                mAcPopup.setOnItemClickListener { _, _, position, _ ->
                                    mAcCandidateList[position].also { selected ->
                                        if (TextUtils.isEmpty(selected)) {
                                            Timber.i("Empty tag cannot be added")
                                        } else if (mPresenter.currentTagList.size < mMaxTag) {
                                            binding.tagInput.setInputText("")

                                            object : InnerKeywordEntity {
                                                override val primaryKey: String = "0"
                                                override val text: String = selected.toString()
                                            }.also(mPresenter.currentTagList::add)

                                            updateCurrentTagList()
                                        } else {
                                            ViewHelper.renderSnackBar(
                                                context,
                                                binding.tagInput,
                                                getString(
                                                    R.string.cp_feature_tag_overlimit,
                                                    mMaxTag
                                                ),
                                                Snackbar.LENGTH_SHORT,
                                                null, null
                                            )
                                        }
                                        mAcPopup.dismiss()
                                    }
                                }
                                if (!mAcPopup.isShowing) {
                                    mAcPopup.show()
                                }
                            }
                        } else {
                            // The answer belongs to older text, so the rows are emptied and the
                            // popup closed rather than showing results that no longer match.
                            mAcCandidateList.clear()

                            mAcAdapter.clear()
                            mAcAdapter.addAll(mAcCandidateList)
                            mAcAdapter.notifyDataSetChanged()

                            mAcPopup.dismiss()
                        }
                    }
                }
            }
        })


        // Steps to the next suggestion group, wrapping to the first after the last.
        binding.nextBtn.setOnClickListener { nextSuggestionList() }

        binding.bottomButton.text = mConfirmButtonText
        // Sends a copy of the current list, so later edits in the presenter don't change what the
        // host received.
        binding.bottomButton.setOnClickListener {
            mHasOnExitInvoked = true
            mOnTextSubmit?.invoke(mPresenter.currentTagList.toMutableList())
        }

        // Runs on every layout pass and treats a visible frame that is more than 15% shorter than
        // the root as an open keyboard. For example, with a root of 2000 px and a visible bottom
        // of 1600, the difference of 400 is above 300, so viewStub is hidden.
        mKeyboardLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            // r will be populated with the coordinates of your view that area still visible.
            val r = Rect()
            view.getWindowVisibleDisplayFrame(r)

            val heightDiff: Int = view.rootView.height - r.bottom
            // if more than 15% of the screen, its probably a keyboard...
            if (heightDiff > 0.15 * view.rootView.height) {
                binding.viewStub.visibility = View.GONE
            } else {
                binding.viewStub.visibility = View.VISIBLE
            }
        }.also { view.viewTreeObserver.addOnGlobalLayoutListener(it) }

        // 刪除的 tag
        context?.also {
            // Chips flow left to right and wrap onto new lines, centred vertically.
            FlexibleFlexboxLayoutManager(it).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.CENTER
                binding.tagList.layoutManager = this

                binding.tagList.adapter = mTagAdapter

                // A tap on a chip removes the first entity in the presenter's list that equals the
                // chip's entity, and then rebuilds the screen. The listener always returns false.
                mTagAdapter.addListener(FlexibleAdapter.OnItemClickListener { _, position ->
                    val item = mTagAdapter.getItem(position)

                    if (item !is RemovableTagItemView) {
                        return@OnItemClickListener false
                    }

                    mPresenter.currentTagList.also { list ->
                        val iterator = list.iterator()
                        while (iterator.hasNext()) {
                            val current = iterator.next()
                            if (current == item.innerKeywordEntity) {
                                iterator.remove()
                                // The rebuild runs right after the removal, and returning from
                                // also stops the loop, so the iterator is not used after the list
                                // changes.
                                updateCurrentTagList()

                                return@also
                            }
                        }
                    }
                    false
                })
            }

            // Fills the chips from the seed list before the suggestion and recommendation parts
            // are set up.
            updateCurrentTagList()

            if (mSuggestionTagList.isNotEmpty()) {
                binding.suggestionContainer.visibility = View.VISIBLE
                // nextSuggestionList increments before showing, so starting at 0 first shows group
                // 1 when there are several groups; with a single group it wraps straight back to
                // group 0.
                mSuggestionIndex = 0

                binding.tagSuggestionList.layoutManager =
                    FlexibleFlexboxLayoutManager(requireContext()).apply {
                        flexDirection = FlexDirection.ROW
                        flexWrap = FlexWrap.WRAP
                        justifyContent = JustifyContent.FLEX_START
                        alignItems = AlignItems.CENTER
                    }

                binding.tagSuggestionList.adapter = mSuggestionTagAdapter
                nextSuggestionList()
            } else {
                binding.suggestionContainer.visibility = View.GONE
            }

            // Asks the host for recommendations based on the tags already selected.
            refreshRecommendTag()
        }
    }

    /**
     * Passes the current tags to the host's callback. A null result becomes an empty list, and
     * results are mapped to presenter entries by pk and suggestion; API errors and throwables go
     * to their own popups.
     */
    private fun refreshRecommendTag() {
        mRecommendTagCallback?.onRefresh(mPresenter.currentTagList,
            { result ->
                mPresenter.setRecommendSkillTags(result?.map {
                    GetRecommendSkillTagsResult.Entry(it.pk, it.suggestion)
                } ?: emptyList())
            },
            {
                ViewHelper.bindFailedPopupView(it, this, null)
            }, {
                ViewHelper.bindErrorPopupView(it, this, null, null)
            })
    }

    /**
     * Every change to the tag list must end here: it rebuilds all chips from the presenter's list,
     * updates the counter heading, enables clear only for a non-empty list and lets the presenter
     * recheck the recommendations.
     */
    private fun updateCurrentTagList() {
        mTagAdapter.updateDataSet(mutableListOf<IFlexible<*>>().apply {
            mPresenter.currentTagList.forEach {
                add(RemovableTagItemView(it))
            }
        })

        updateHeadingText()

        binding.clear.enableUse(mPresenter.currentTagList.isNotEmpty())

        checkRecommendTagItemStatus()
    }

    /**
     * Does nothing when there are no groups. Otherwise it moves the index forward with wraparound;
     * with 3 groups and the index at 2, the next call shows group 0.
     */
    private fun nextSuggestionList() {
        if (mSuggestionTagList.isNotEmpty()) {
            mSuggestionIndex++
            if (mSuggestionIndex >= mSuggestionTagList.size) {
                mSuggestionIndex = 0
            }

            mSuggestionTagList[mSuggestionIndex].also { currentSuggestion ->
                binding.suggestionHeading.visibility = if (TextUtils.isEmpty(currentSuggestion.heading)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                binding.suggestionHeading.text = currentSuggestion.heading

                val suggestionList = currentSuggestion.items.map {
                    TagItemView(it)
                }

                mSuggestionTagAdapter.updateDataSet(suggestionList)
            }
        }
    }

    /**
     * Each setter stores its value and returns this for chaining; values set after onViewCreated
     * are not picked up by views already built.
     */
    fun onSubmit(callback: InvokeCallback1<List<InnerKeywordEntity>>?) = this.apply {
        mOnTextSubmit = callback
    }

    fun onExit(callback: InvokeCallback1<List<InnerKeywordEntity>>?) = this.apply {
        mOnExit = callback
    }

    fun filter(filter: InputFilter?) = this.apply {
        mInputFilter = filter
    }

    fun autoCompleteCallback(autoCompleteCallback: AutoCompleteCallback?) = this.apply {
        mAutoCompleteCallback = autoCompleteCallback
    }

    fun headingText(text: CharSequence?) = this.apply {
        mHeading = text
    }

    fun confirmButtonText(text: String) = this.apply {
        mConfirmButtonText = text
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the fragment.
     */
    fun tagList(tagList: List<InnerKeywordEntity>) = this.apply {
        mCurrentTagList = tagList.toMutableList()
    }

    fun suggestionTagList(list: List<Suggest>) = this.apply {
        mSuggestionTagList = list.toMutableList()
    }

    fun inputHint(hint: CharSequence?) = this.apply {
        mInputHint = hint
    }

    fun inputDesc(desc: String) = this.apply {
        mInputDesc = desc
    }

    fun recommendTagChangeCallBack(mRecommendTagCallback: RecommendTagCallback?) = this.apply {
        this.mRecommendTagCallback = mRecommendTagCallback
    }

    fun filters(vararg filters: InputFilter) = this.apply {
        mInputFilters = filters.toList()
    }

    fun sampleLinkClickCallback(sampleLinkClickCallback: ((String) -> Unit)) = this.apply {
        this.sampleLinkClickCallback = sampleLinkClickCallback
    }

    /**
     * Pops the parent fragment's child back stack when the fragment is nested, and otherwise the
     * activity's support back stack.
     */
    override fun goBack() {
        val parentFragment = parentFragment

        if (parentFragment != null) {
            parentFragment.childFragmentManager.popBackStackImmediate()
        } else {
            (activity as? AppCompatActivity)
                ?.supportFragmentManager
                ?.popBackStackImmediate()
        }
    }

    /**
     * mOnExit fires only when no submit came first and only once, with a copy of the current list.
     * After that, click listeners are removed, focus and the keyboard are dropped, and the
     * presenter is cleaned up before the base class tears down the view.
     */
    override fun onDestroyView() {
        if (mOnExit != null && !mHasOnExitInvoked) {
            mOnExit?.invoke(mPresenter.currentTagList.toMutableList())
            mHasOnExitInvoked = true
        }

        binding.toolbar.setNavigationOnClickListener(null)
        binding.bottomButton.setOnClickListener(null)
        binding.nextBtn.setOnClickListener(null)
        mKeyboardLayoutListener?.let { binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        mKeyboardLayoutListener = null
        binding.tagInput.clearFocus()
        if (activity is BaseActivity) (activity as BaseActivity).hideKeyboard()
        mPresenter.cleanup()
        super.onDestroyView()
    }

    /**
     * Builds preTitle followed by title and links only the title part. For example, preTitle "ab"
     * and title "cd" give a span from 2 to 4. A click acts only when the URL contains "http", and
     * it prefers sampleLinkClickCallback; without that callback it opens the given url in the
     * browser or in AdWebActivity, depending on isOpenBrowser.
     */
    private fun setLinkText(tvLink: TextView, preTitle: String, title: String, url: String, isOpenBrowser: Boolean) {
        val spannable = SpannableStringBuilder()
            .append(preTitle)
            .append(title)
        val spanLength = spannable.length
        spannable.setSpan(URLSpanWithoutUnderLine(url), spanLength - title.length, spanLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val appCompatActivity = activity as AppCompatActivity?
        tvLink.setText(spannable)
        tvLink.movementMethod = CustomUrlLinkMovementMethod().setInvokcallback(object : CustomUrlLinkMovementMethod.InvokeCallback {
            override fun invoke(requestUrl: String) {
                if (requestUrl.contains("https") || requestUrl.contains("http")) {
                    appCompatActivity?.takeIf { !it.isFinishing }
                        ?.also {
                            if (sampleLinkClickCallback != null) {
                                sampleLinkClickCallback?.invoke(requestUrl)
                            } else {
                                if (isOpenBrowser) {
                                    it.openBrowser(url)
                                } else {
                                    startActivity(AdWebActivity.getLaunchIntent(requireContext(), url))
                                }
                            }
                        }
                }
            }
        })
        val hyperlinkColor = requireContext().takeColor(R.color.link_blue)
        tvLink.setLinkTextColor(hyperlinkColor)
    }

    /**
     * Does nothing while the activity is finishing or the view is gone. The recommendation list's
     * layout manager, adapter and click listener are installed only the first time, because the
     * adapter check skips that block on later calls, so the listener is never added twice. Each
     * call then swaps in the items, resets the view-more state and measures again.
     */
    override fun renderRecommendSkillTags(
        flexibleList: List<IFlexible<*>>,
        recommendTagCallback: ClickCallback1<IFlexible<*>>
    ) {

        activity?.takeIf {
            !it.isFinishing
        }?.also { activity ->
            view?.also {
                mRecommendTagListCallback = recommendTagCallback
                if (mRecommendTagAdapter != binding.recommendTagsView.adapter) {
                    FlexibleFlexboxLayoutManager(activity.applicationContext)
                        .let {
                            it.flexDirection = FlexDirection.ROW
                            it.flexWrap = FlexWrap.WRAP
                            it.justifyContent = JustifyContent.FLEX_START
                            it.alignItems = AlignItems.CENTER
                            binding.recommendTagsView.layoutManager = it
                            binding.recommendTagsView.adapter = mRecommendTagAdapter
                            mRecommendTagAdapter.addListener(mOnRecommendTagListItemClick)
                        }
                }
                updateRecommendTag(flexibleList)
                it.findViewById<ExpandableLinearLayoutV2>(R.id.recommend_tags_expand_layout).resetViewMore()
                resizeRecommendFeatureTagsView()
            }
        }
    }

    /**
     * Forwards a tap to the callback from the latest renderRecommendSkillTags call; without one,
     * the tap is not handled.
     */
    private val mOnRecommendTagListItemClick = FlexibleAdapter.OnItemClickListener { _, position ->
        mRecommendTagListCallback?.click(mRecommendTagAdapter.getItem(position)) ?: false
    }

    private fun updateRecommendTag(items: List<IFlexible<*>>) {
        mRecommendTagAdapter.updateDataSet(items)
    }

    /**
     * The listener removes itself on the first layout pass, so the expandable container checks the
     * list's height only once it has been measured after the change.
     */
    private fun resizeRecommendFeatureTagsView() {
        activity?.takeIf { !it.isFinishing }?.also { _ ->
            view?.also { view ->
                val expandableLinearLayoutV2 =
                    view.findViewById<ExpandableLinearLayoutV2>(R.id.recommend_tags_expand_layout)
                binding.recommendTagsView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.recommendTagsView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        expandableLinearLayoutV2.checkExpandStatus(
                            binding.recommendTagsView.measuredHeight
                        )
                    }
                })
            }
        }
    }

    /**
     * getGlobalPositionOf returns -1 for an item the adapter does not hold, and in that case only
     * the size check runs.
     */
    override fun removeRecommendSkillTag(item: IFlexible<*>) {
        val position = mRecommendTagAdapter.getGlobalPositionOf(item)
        if (position != -1) {
            mRecommendTagAdapter.removeItem(position)
        }
        resizeRecommendFeatureTagsView()
    }

    /**
     * Appends the chip straight to the adapter without rebuilding; the presenter then asks for
     * updateSelectedSkillTag to bring the heading and buttons in line.
     */
    override fun addSelectedSkillTag(item: IFlexible<*>) {
        mTagAdapter.addItem(item)
    }

    override fun showSelectedTagExceedMax(message: String) {
        ViewHelper.renderSnackBar(
            context,
            binding.tagInput,
            message,
            Snackbar.LENGTH_SHORT,
            null, null
        )
    }

    override fun updateSelectedSkillTag() {
        updateCurrentTagList()
    }

    override fun changeRecommendTagStatus(isEnable: Boolean) {
        binding.recommendTagContainer.enableUse(isEnable)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    /**
     * Tells the presenter whether the recommendation list is empty, so it can enable or disable
     * the recommendation area.
     */
    private fun checkRecommendTagItemStatus() {
        mPresenter.checkRecommendTagItemStatus(mRecommendTagAdapter.currentItems.isEmpty())
    }

    override fun setReturnResult(resultCode: Int, data: Intent?) {
        super.setReturnResult(resultCode, data)
    }

    override fun closeView(resultCode: Int?) {
        super.closeView(resultCode)
    }

    /**
     * Reports this fragment as a root screen to the base fragment.
     */
    override fun isRoot(): Boolean = true

    @Deprecated("Deprecated in Java")
    override fun renderPopupView(
        text: String, buttonText: String?, buttonCallback: Runnable?
    ) {
        showRoundSnackBar(binding.root, text)
    }

    override fun renderPopupAction(action: Action<*, *>) {
        showRoundSnackBar(binding.root, action.message)
    }

    /**
     * Failure pages are not shown on this screen; failures are reported through the snackbar
     * methods above.
     */
    override fun renderFailurePageAction(action: Action<*, *>) {
    }

    @Deprecated("Deprecated in Java")
    override fun renderFailureView(
        failureText: String, buttonText: String?, buttonCallback: Runnable?
    ) {
        // Do nothing;
    }

    /**
     * An implementation must pass back the input it answered along with the entries, because the
     * fragment uses that input to drop answers for text that has since changed.
     */
    fun interface AutoCompleteCallback {
        fun onInputChanged(input: String, entryList: InvokeCallback2<String, List<AutoCompleteEntry>>)
    }

    /**
     * The fragment compares entities with ==, so an entity is removed only when it equals the one
     * behind the tapped chip.
     */
    interface InnerKeywordEntity {
        val primaryKey: String
        val text: String // tag's name or display value
    }

    class RecommendTagEntry(var pk: String, var suggestion: String)

    /**
     * An implementation calls exactly one of the three callbacks: the recommendations, which may
     * be null and are then treated as empty, an API error, or a throwable.
     */
    fun interface RecommendTagCallback {
        fun onRefresh(
            selectedTagList: List<InnerKeywordEntity>,
            recommendTagList: InvokeCallback1<List<RecommendTagEntry>?>,
            apiErrorCallback: InvokeCallback1<ErrorModel>,
            apiThrowableCallback: InvokeCallback1<Throwable>
        )
    }

    companion object {
        /**
         * Rejects the whole inserted chunk when it holds any comma, and null keeps the input as
         * typed. For example, pasting "a,b" inserts nothing, while "ab" goes through.
         */
        private val COMMA_FILTER = InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val sourceString = source[i]
                if (TextUtils.equals(",", sourceString.toString())) {
                    return@InputFilter ""
                }
            }
            null
        }

        private const val ARGS_TITLE = "title"
        private const val ARGS_MAX_TAG = "max_tag"
        private const val ARGS_SUGGEST_SAMPLE_HINT = "ARGS_SUGGEST_SAMPLE_HINT"
        private const val ARGS_SUGGEST_SAMPLE_HINT_LINK = "ARGS_SUGGEST_SAMPLE_HINT_LINK"
        private const val ARGS_OTHER_SAMPLE_HINT = "ARGS_OTHER_SAMPLE_HINT"
        private const val ARGS_OTHER_SAMPLE_LINK = "ARGS_OTHER_SAMPLE_LINK"

        /**
         * With empty sample hints and links, both sample lines stay hidden.
         */
        fun newInstance(title: CharSequence, maxTag: Int) =
            newInstance(title, "", "", "", "", maxTag)

        @JvmStatic
        fun newInstance(
            title: CharSequence,
            suggestSampleHint: CharSequence,
            suggestSampleHintLink: CharSequence,
            otherSampleHint: CharSequence,
            otherSampleLink: CharSequence,
            maxTag: Int
        ): TagInputFragment {
            val fragment = TagInputFragment()
            // The Bundle grows beyond its initial capacity to hold all six entries.
            val args = Bundle(2)

            args.putCharSequence(ARGS_TITLE, title)
            args.putInt(ARGS_MAX_TAG, maxTag)
            args.putCharSequence(ARGS_SUGGEST_SAMPLE_HINT, suggestSampleHint)
            args.putCharSequence(ARGS_SUGGEST_SAMPLE_HINT_LINK, suggestSampleHintLink)
            args.putCharSequence(ARGS_OTHER_SAMPLE_HINT, otherSampleHint)
            args.putCharSequence(ARGS_OTHER_SAMPLE_LINK, otherSampleLink)
            fragment.arguments = args
            return fragment
        }
    }
}
