/*
 * Collects a free-text weekly availability note of up to 60 characters and returns it to the
 * calling screen as an activity result. createIntent packs the resume number, resume type and
 * starting text. onCreate injects the presenter, hands it the resume values, fills the field and
 * builds one quick-select chip per OtherShiftQuickSelectType. Each edit refreshes the counter, the
 * field border and the confirm button. Confirm finds the first template contained in the text and
 * passes it to the presenter, whose tracking callback calls setResultAndBack to return the text
 * and close.
 */
package com.m104.presentation.feature.c_profile.view.othershift

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.m104.presentation.R
import com.m104.presentation.databinding.ActivityOtherShiftBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.extension.setMargins
import com.m104.presentation.extension.setDebounceOnClickListener
import com.m104.presentation.extension.setupEmojiFilter
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.feature.edge_to_edge.IHandleEdgeToEdgeListener
import com.m104.presentation.model.ResumeType
import com.m104.presentation.view.activity.PresentationBaseActivity
import javax.inject.Inject

class OtherShiftActivity : PresentationBaseActivity(), IHandleEdgeToEdgeListener, OtherShiftContract.View {

    @Inject
    lateinit var presenter: OtherShiftPresenter

    private var _binding: ActivityOtherShiftBinding? = null
    /**
     * Valid only between the inflate in onCreate and onDestroy; reading it outside that window
     * throws NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Read once on first use; a missing extra becomes an empty string.
     */
    private val resumeNo by lazy { intent.getStringExtra(BUNDLE_KEY_RESUME_NO) ?: "" }
    /**
     * A missing extra becomes ResumeType.UNDEFINED, which makes the presenter skip tracking.
     */
    private val resumeType by lazy {
        IntentCompat.getParcelableExtra(intent, BUNDLE_KEY_RESUME_TYPE, ResumeType::class.java) ?: ResumeType.UNDEFINED
    }

    companion object {
        /**
         * Serves both as the counter denominator and as the confirm threshold; the EditText itself
         * is not capped, so text can exceed it (61 characters disables confirm).
         */
        const val MAX_LENGTH_LIMIT: Int = 60
        /**
         * Extra key under which setResultAndBack returns the edited text.
         */
        const val RESULT_OTHER_SHIFT = "RESULT_OTHER_SHIFT"
        private const val BUNDLE_KEY_RESUME_NO: String = "BUNDLE_KEY_RESUME_NO"
        private const val BUNDLE_KEY_RESUME_TYPE: String = "BUNDLE_KEY_RESUME_TYPE"
        private const val BUNDLE_KEY_DEFAULT_TEXT: String = "BUNDLE_KEY_DEFAULT_TEXT"

        /**
         * ResumeType goes into the bundle as a Parcelable, matching the getParcelableExtra read in
         * resumeType.
         */
        fun createIntent(context: Context, resumeNo: String, resumeType: ResumeType, defaultText: String): Intent {
            return Intent(
                context,
                OtherShiftActivity::class.java
            ).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_KEY_RESUME_NO to resumeNo,
                        BUNDLE_KEY_RESUME_TYPE to resumeType,
                        BUNDLE_KEY_DEFAULT_TEXT to defaultText
                    )
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before presenter.init below, since presenter is a lateinit injected here.
        getComponent()
            .newProfileComponent()
            .inject(this)

        // 設定 Edge-to-Edge 顯示
        enableEdgeToEdge()

        _binding = ActivityOtherShiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 解決系統 Bar 重疊問題
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar insets so content is not drawn under them after
            // enableEdgeToEdge; the insets are returned unconsumed so child views still receive
            // them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Runs before bindEvents so a confirm click never reaches the presenter's uninitialised
        // lateinit fields.
        presenter.init(this, resumeNo, resumeType)

        initView()

        bindEvents()
    }

    private fun initView() {
        val defaultText = intent.getStringExtra(BUNDLE_KEY_DEFAULT_TEXT) ?: ""
        // setText runs before the TextWatcher is added in bindEvents, so the counter is refreshed
        // by the explicit call below; the confirm button state is not set here.
        binding.otherShiftEditText.setText(defaultText)

        setUiByTextCount()

        initQuickSelectTextView()
    }

    private fun bindEvents() {
        binding.toolbarBackImageView.setDebounceOnClickListener {
            finish()
        }

        binding.otherShiftConfirmTextView.setDebounceOnClickListener {

            // The first entry of ORDER_LIST whose template is contained in the text wins, and null
            // is passed when none match; text holding both the 40-or-more and the 11-to-20
            // templates reports FORTY_HOURS_OR_MORE.
            val type = OtherShiftQuickSelectType.ORDER_LIST.firstOrNull { type ->
                binding.otherShiftEditText.text.contains(type.getTemplateString(this))
            }

            // No result is set here; the screen closes only when the presenter calls
            // setResultAndBack.
            presenter.trackResumeJobCondictionWorkShiftTag(type)
        }

        binding.otherShiftEditText.setupEmojiFilter()
        binding.otherShiftEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable) {
                setUiByTextCount()
                setConfirmButtonEnable()
            }
        })
    }

    private fun setConfirmButtonEnable() {

        // Uses <= so exactly 60 characters keeps confirm enabled; isEnabled is written only when
        // its state actually changes.
        val backgroundResId: Int = if (binding.otherShiftEditText.text.length <= MAX_LENGTH_LIMIT) {
            if (!binding.otherShiftConfirmTextView.isEnabled) {
                binding.otherShiftConfirmTextView.isEnabled = true
            }
            R.drawable.ripple_base_sun_orange_radius_8dp
        } else {
            if (binding.otherShiftConfirmTextView.isEnabled) {
                binding.otherShiftConfirmTextView.isEnabled = false
            }
            R.drawable.shape_base_third_gray_radius_8dp
        }

        binding.otherShiftConfirmTextView.setBackgroundResource(backgroundResId)
    }

    private fun setUiByTextCount() {
        // For example, 45 characters shows "45/60".
        binding.otherShiftCountTextView.text = "${binding.otherShiftEditText.text.length}/$MAX_LENGTH_LIMIT"

        val textColorId: Int
        val backgroundResId: Int
        // Strictly greater, so 60 characters keeps the gray style and 61 switches to the pink
        // border and count.
        if (binding.otherShiftEditText.text.length > MAX_LENGTH_LIMIT) {
            textColorId = R.color.darkish_pink
            backgroundResId = R.drawable.shape_base_field_gary_border_darkish_pink_radius_12dp
        } else {
            textColorId = R.color.secondary_gray
            backgroundResId = R.drawable.shape_base_field_gary_radius_12dp
        }

        binding.otherShiftCountTextView.setTextColor(this.takeColor(textColorId))
        binding.otherShiftInputAreaLinearLayout.setBackgroundResource(backgroundResId)
    }

    private fun initQuickSelectTextView() {
        // Clearing first keeps repeated calls from duplicating chips.
        binding.otherShiftQuickSelectFlexboxLayout.removeAllViews()

        OtherShiftQuickSelectType.entries.forEach { type ->

            val textView = TextView(this)
            textView.text = getString(type.titleRes)
            textView.setTextColor(this.takeColor(R.color.lake_blue))
            textView.background = this.takeDrawable(R.drawable.ripple_base_card_gray_lake_blue_border_radius_18dp)
            textView.setPadding(12.dpToPx(), 6.dpToPx(), 12.dpToPx(), 6.dpToPx())
            textView.setOnClickListener {
                // Appends the template to the current text with no separator and moves the cursor
                // to the end; the setText fires the watcher, so an append that passes 60
                // characters disables confirm.
                binding.otherShiftEditText.setText(binding.otherShiftEditText.text.toString() + type.getTemplateString(this))
                binding.otherShiftEditText.setSelection(binding.otherShiftEditText.length())
            }

            binding.otherShiftQuickSelectFlexboxLayout.addView(textView)
            textView.setMargins(12.dpToPx(), 12.dpToPx(), 0, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        _binding = null
    }

    /**
     * Returns the current text with RESULT_OK; reached from the presenter after tracking succeeds
     * or fails.
     */
    override fun setResultAndBack() {
        val intent = Intent()
        intent.putExtra(RESULT_OTHER_SHIFT, binding.otherShiftEditText.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
