/*
 * Lets the user edit a list of excluded keywords shown as wrapping tags, starting from the array
 * passed in through newInstance and returning the final list as a result. The activity only
 * renders and forwards events: submits, tag taps and clear-all go to ExcludeKeywordPresenter,
 * which owns the list and calls back updateKeywords and renderApplyButtonStatus after every
 * change. The presenter must have its view before setupView runs, because seeding the starting
 * keywords already triggers those callbacks. Callers read the result with getKeywords, under the
 * same KEY_KWS extra used for input.
 */
package com.m104.presentation.feature.matched.edit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.app_core.view.OnActivityResultCallback
import com.m104.presentation.app_core.view.utils.ViewHelper
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.ActivityExcludeKeywordBinding
import com.m104.presentation.extension.addCommaFilter
import com.m104.presentation.extension.addEmojiFilter
import com.m104.presentation.extension.clearFilters
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible
import com.m104.presentation.feature.matched.edit.adapter.TagAdapter
import com.m104.presentation.feature.matched.edit.model.TagItem
import com.m104.presentation.util.utilities.DividerItemDecoration
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class ExcludeKeywordActivity : PresentationBaseActivity(), ExcludeKeywordContact.View {

    companion object {
        const val KEY_KWS = "keyword"
        const val INPUT_FIELD_MAX_LENGTH = 30
        const val DEFAULT_DIVIDER_HEIGHT = 3

        @JvmOverloads
        fun newInstance(context: Context, kws: List<String> = emptyList()): Intent {
            return Intent(context, ExcludeKeywordActivity::class.java).apply {
                putExtra(KEY_KWS, kws.toTypedArray())
            }
        }

        fun getKeywords(intent: Intent): List<String> {
            // Reads the array written by newInstance or onApplyClick; a missing extra yields an
            // empty list rather than null.
            return intent.getStringArrayExtra(KEY_KWS)?.toList().orEmpty()
        }
    }

    private val binding by lazy {
        ActivityExcludeKeywordBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the intent extra is first read in setupView; a missing extra becomes an empty
     * array.
     */
    private val kws by lazy {
        intent?.getStringArrayExtra(KEY_KWS) ?: arrayOf()
    }

    private val adapter by lazy { TagAdapter() }

    @Inject
    lateinit var presenter: ExcludeKeywordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Injection must come before presenter.setView and setupView, since both use the presenter
        // field.
        getComponent().newJobComponent().inject(this)
        presenter.setView(this)
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Enables the tag add control only while the typed text is at most INPUT_FIELD_MAX_LENGTH
        // characters, so 30 characters leave it enabled and a 31st disables it. It is registered
        // here and removed in onPause so that each resume installs one listener.
        binding.editKeyword.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                binding.editKeyword.setTagAddViewEnabled(binding.editKeyword.inputText.length <= INPUT_FIELD_MAX_LENGTH)
            }
        })
    }

    override fun onPause() {
        super.onPause()
        binding.editKeyword.removeListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the adapter and detaches it before unbinding, so the RecyclerView holds no items
        // or adapter after the activity ends.
        adapter.submitList(emptyList())
        binding.keywordList.adapter = null
        binding.unbind()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home item returns RESULT_CANCELED, so the caller keeps its previous
            // keywords.
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setActivityResultCallback(requestCode: Int?, callback: OnActivityResultCallback?) {
        super.setActivityResultCallback(requestCode, callback)
    }

    override fun clearExcludeKeywordField() {
        binding.editKeyword.inputText = ""
    }

    override fun updateKeywords(keywords: List<TagItem>) {
        // Called by the presenter after every add, remove or clear; the counter, the clear button
        // and the list visibility are all recomputed from the new size.
        renderCurrentSize(keywords.size)
        renderClearButtonStatus(keywords.isNotEmpty())
        if (keywords.isEmpty()) binding.keywordList.gone() else binding.keywordList.visible()
        adapter.submitList(keywords)
    }

    override fun getKeywordFieldMaxLength(): Int = binding.editKeyword.maxLength

    override fun renderOverMaxSize(maxSize: Int) {
        ViewHelper.renderSnackBar(
            this,
            binding.editKeyword,
            getString(R.string.exclude_keyword_over_limit, maxSize),
            -1,
            null,
            null
        )
    }

    override fun renderApplyButtonStatus(isEnable: Boolean) {
        binding.btnApply.isEnabled = isEnable
    }

    private fun onApplyClick() {
        // The presenter disables the button when the list is longer than the remote maximum, so a
        // click then does nothing.
        if (!binding.btnApply.isEnabled) return
        val data = Intent().apply {
            // Turns the presenter's current tags into plain keyword strings under KEY_KWS, the
            // extra that getKeywords reads.
            val kws = presenter.getExcludeKeywords().map { it.keyword }.toTypedArray()
            putExtra(KEY_KWS, kws)
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun renderCurrentSize(currentSize: Int) {
        val maxSize = presenter.getExcludeKeywordMaxSize()
        // At or above the limit the counter turns pink: with a maximum of 5, a count of 5 shows in
        // pink and a count of 4 shows in gray.
        if (currentSize >= maxSize) {
            binding.excludeKeywordCount.setTextColor(
                ContextCompat.getColor(this, R.color.darkish_pink)
            )
        } else {
            binding.excludeKeywordCount.setTextColor(
                ContextCompat.getColor(this, R.color.secondary_gray)
            )
        }
        binding.excludeKeywordCount.text =
            getString(R.string.subtitle_exclude_job_count, currentSize, maxSize)
    }

    private fun renderClearButtonStatus(isNotEmpty: Boolean) {
        with(binding.btnClearAll) {
            if (isNotEmpty) {
                setTextColor(ContextCompat.getColor(this@ExcludeKeywordActivity, R.color.pumpkin_orange))
                isEnabled = true
            } else {
                setTextColor(ContextCompat.getColor(this@ExcludeKeywordActivity, R.color.third_gray))
                isEnabled = false
            }
        }
    }

    private fun setupView() {
        with(binding) {
            btnApply.setOnClickListener {
                this@ExcludeKeywordActivity.onApplyClick()
            }

            editKeyword.onSubmit {
                presenter.submitKeyword(it.toString())
            }
            // Existing input filters are cleared first, so only the emoji and comma filters apply
            // to typed keywords.
            editKeyword.editText?.apply {
                clearFilters()
                addEmojiFilter()
                addCommaFilter()
            }
            btnClearAll.setOnClickListener {
                presenter.clearExcludeKeywords()
            }

            // The list needs its adapter before keywords are seeded, because each
            // addExcludeKeyword call makes the presenter submit the list to it.
            initRecyclerView()
            // These two calls draw the starting state directly. This matters when kws is empty: no
            // keyword is added, so the presenter never calls updateKeywords.
            renderCurrentSize(kws.size)
            renderClearButtonStatus(kws.isNotEmpty())
            // Seeds the presenter one keyword at a time; repeated keywords in the intent are
            // dropped by its duplicate check.
            kws.forEach { presenter.addExcludeKeyword(it) }
            setSupportActionBar(toolbar)
        }
    }

    private fun FlexboxLayoutManager.initFlexboxLayoutManager(context: Context?) {
        // Rows wrap onto new lines starting from the left, so tags flow like text.
        flexDirection = FlexDirection.ROW
        justifyContent = JustifyContent.FLEX_START
        flexWrap = FlexWrap.WRAP
    }

    private fun initRecyclerView() {
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            initFlexboxLayoutManager(this@ExcludeKeywordActivity)
        }
        val flexboxItemDecoration = FlexboxItemDecoration(this).apply {
            setOrientation(FlexboxItemDecoration.HORIZONTAL)
        }
        // A transparent divider of DEFAULT_DIVIDER_HEIGHT, together with the horizontal flexbox
        // decoration, spaces the wrapped tags apart.
        val divider = DividerItemDecoration(
            ContextCompat.getColor(this, R.color.transparent), DEFAULT_DIVIDER_HEIGHT)
        binding.keywordList.apply {
            addItemDecoration(divider)
            addItemDecoration(flexboxItemDecoration)
            // Item animations are turned off, so list updates redraw without animating.
            setItemAnimator(null)
            layoutManager = flexboxLayoutManager
            adapter = this@ExcludeKeywordActivity.adapter.apply {
                // Tapping a tag removes it through the presenter, which then pushes the shorter
                // list back.
                onItemClickListener = {
                    presenter.removeExcludeKeyword(it)
                }
            }
        }
    }
}
