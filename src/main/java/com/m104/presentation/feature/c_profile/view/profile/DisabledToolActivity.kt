/*
 * Lets the user pick which of three disability tools they use and add free text, then returns the
 * edited DisableData with a display label to the caller. A caller builds the launch intent with
 * createIntent, which stores the DisableData parcel under BUNDLE_KEY_DISABLE_DATA. onCreate reads
 * it back lazily and finishes at once if it is absent. initView copies the stored tool IDs and
 * text into the checkboxes and input. The confirm handler does the reverse, writing the choices
 * back into the same DisableData object before it sets RESULT_OK.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.customview.view.TextInputView
import com.m104.presentation.databinding.CpViewDisabledToolBinding
import com.m104.presentation.extension.takeColor
import com.m104.presentation.feature.c_profile.domain.model.DisableData
import com.m104.presentation.util.utilities.EmojiCheckUtil

class DisabledToolActivity : BaseActivity() {
    private var _binding: CpViewDisabledToolBinding? = null
    /**
     * Non-null only after onCreate inflates the layout; reading it earlier throws.
     */
    private val binding get() = _binding!!
    /**
     * Null when the activity was started without the extra; onCreate finishes in that case, which
     * is why initView can use !! on it.
     */
    private val disableData: DisableData? by lazy {
        intent?.let { IntentCompat.getParcelableExtra(it, BUNDLE_KEY_DISABLE_DATA, DisableData::class.java) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CpViewDisabledToolBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (disableData == null) {
            finish()
            return
        }

        bindViews()
        setSupportActionBar(binding.toolbar)
        initView()
    }

    private fun bindViews() {
        binding.btnConfirm.setOnClickListener {
            // Builds the label from the checked tool names, each followed by a comma, then adds
            // the free text. With tools 1 and 3 checked and empty text, the label is "t1,t3,", and
            // the trailing comma is then deleted to give "t1,t3". With text "X" it becomes
            // "t1,t3,X".
            val labelNoComma = StringBuilder()
            val toolList = mutableListOf<Int>()
            if (binding.checkboxDisabledTool1.isChecked) {
                toolList.add(1)
                labelNoComma.append(getString(R.string.disabled_tool_01))
                labelNoComma.append(",")
            }
            if (binding.checkboxDisabledTool2.isChecked) {
                toolList.add(2)
                labelNoComma.append(getString(R.string.disabled_tool_02))
                labelNoComma.append(",")
            }
            if (binding.checkboxDisabledTool3.isChecked) {
                toolList.add(3)
                labelNoComma.append(getString(R.string.disabled_tool_03))
                labelNoComma.append(",")
            }
            // Despite its name, this holds the label length. When nothing is checked it is 0, so
            // the else branch appends the text, which may be empty, and the label can end up
            // empty.
            val inputOtherTool = labelNoComma.length
            if (inputOtherTool > 0 && TextUtils.isEmpty(binding.inputOtherTool.getInputText())) {
                labelNoComma.deleteCharAt(inputOtherTool - 1)
            } else {
                labelNoComma.append(binding.inputOtherTool.getInputText())
            }
            // Text over 50 characters leaves the screen open with no result. The afterTextChanged
            // listener also disables the button in that case.
            if (binding.inputOtherTool.getInputText().length > LIMITED_TOOL_SIZE) {
                return@setOnClickListener
            }
            // Replaces the stored IDs with only the currently checked ones, in the order 1, 2, 3.
            disableData?.disableTools = toolList
            disableData?.otherDisTool = binding.inputOtherTool.getInputText().toString()
            val intent = Intent().apply {
                putExtras(
                    bundleOf(
                        BUNDLE_KEY_DISABLE_DATA to disableData,
                        ARGS_LABEL to labelNoComma.toString()
                    )
                )
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initView() {
        // IDs outside 1 to 3 are ignored here, so they are dropped when confirm rewrites
        // disableTools.
        disableData!!.disableTools.forEach {
            when (it) {
                LIMITED_TOOL_ID_01 -> binding.checkboxDisabledTool1.isChecked = true
                LIMITED_TOOL_ID_02 -> binding.checkboxDisabledTool2.isChecked = true
                LIMITED_TOOL_ID_03 -> binding.checkboxDisabledTool3.isChecked = true
            }
        }
        binding.inputOtherTool.afterTextChanged(object : TextInputView.AfterTextInputViewListener {
            override fun afterTextChanged(s: String) {
                if (s.isNotEmpty()) {
                    binding.titleOtherTool.setTextColor(
                        this@DisabledToolActivity.takeColor(
                            R.color.secondary_gray
                        )
                    )
                } else {
                    binding.titleOtherTool.setTextColor(
                        this@DisabledToolActivity.takeColor(
                            R.color.third_gray
                        )
                    )
                }
                // Re-evaluated on every change, so the button is disabled whenever the text
                // exceeds 50 characters.
                binding.btnConfirm.isEnabled = binding.inputOtherTool.getInputText().length <= LIMITED_TOOL_SIZE
            }
        })
        // Checks each inserted character with EmojiCheckUtil. A single rejected character makes
        // the filter return an empty string, which discards the whole inserted chunk, such as an
        // entire paste.
        binding.inputOtherTool.setInputFilter { source, start, end, _, _, _ -> // Iterate backward from the end of the entered string
            for (i in end - 1 downTo start) {
                source!![i].toString().run {
                    if (EmojiCheckUtil.isValidInput(this).not()) {
                        return@setInputFilter ""
                    }
                }
            }
            null // Return null to accept the input
        }
        // Set after the listener and filter are installed, so any change callback it triggers
        // already updates the title colour and the button.
        binding.inputOtherTool.setInputText(disableData!!.otherDisTool)
    }

    companion object {
        private const val LIMITED_TOOL_ID_01 = 1
        private const val LIMITED_TOOL_ID_02 = 2
        private const val LIMITED_TOOL_ID_03 = 3
        const val LIMITED_TOOL_SIZE = 50
        const val BUNDLE_KEY_DISABLE_DATA = "BUNDLE_KEY_DISABLE_DATA"
        const val ARGS_LABEL = "label"

        /**
         * Only the DisableData is required. The result intent sends it back under the same key,
         * with the label under ARGS_LABEL.
         */
        fun createIntent(context: Context, data: DisableData): Intent {
            val intent = Intent(context, DisabledToolActivity::class.java)
            intent.putExtras(bundleOf(BUNDLE_KEY_DISABLE_DATA to data))
            return intent
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
