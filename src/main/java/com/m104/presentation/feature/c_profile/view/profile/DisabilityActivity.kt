/*
 * Lets the user edit a DisableData passed in through the launching Intent, with one
 * ExpandablePickerView per disability type code (TYPE_VISION through TYPE_OTHERS). onCreate reads
 * the data lazily and wires the buttons. It then makes the pickers behave as an accordion, so only
 * one stays expanded, and pre-selects each picker from the stored types and levels. Done rebuilds
 * the type list from the current picker selections, writes it back into the same DisableData, and
 * returns it with a comma-joined label string as a RESULT_OK result. Callers should build the
 * launch Intent with createIntent so the data extra is present under the expected key.
 */
package com.m104.presentation.feature.c_profile.view.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.customview.view.ExpandablePickerView
import com.m104.presentation.databinding.CpViewDisabledTypeBinding
import com.m104.presentation.feature.c_profile.domain.model.DisableData
import com.m104.presentation.feature.c_profile.domain.model.DisableType

class DisabilityActivity : BaseActivity() {

    /**
     * Backing field for the view binding; it is filled in onCreate before any view access.
     */
    private var _binding: CpViewDisabledTypeBinding? = null

    /**
     * Read on first use, which is the null check in onCreate; it is null when the extra is missing
     * or is not a DisableData, because the key and class must match what createIntent wrote.
     */
    private val mData: DisableData? by lazy {
        IntentCompat.getParcelableExtra(intent, BUNDLE_KEY_DISABLE_DATA, DisableData::class.java)
    }

    /**
     * The picker expanded most recently, or null before any expansion; the expand listeners use it
     * to collapse the previous picker when another one opens.
     */
    private var mSelectedView: ExpandablePickerView? = null

    /**
     * Non-null view of _binding; using it before onCreate inflates the layout throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun bindViews() {
        // The ten pickers are checked in a fixed order, so the returned list and the label string
        // always follow the TYPE_VISION to TYPE_OTHERS order, whatever order the user picked in.
        binding.btnDone.setOnClickListener {
            val disabledTypes = mutableListOf<DisableType>()
            val disabledTypeLabels = StringBuilder()
            // Only the first selected entry's key is used, and it is parsed with toInt, so picker
            // keys must be decimal integer strings; for example, key "2" becomes level 2 for
            // TYPE_VISION.
            if (binding.disabledTypeView.pickerVision.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_VISION,
                        binding.disabledTypeView.pickerVision.selectedId[0].key.toInt()
                    )
                )
                // Each chosen type adds its label followed by a comma; the trailing comma is
                // removed after the last picker.
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_VISION)).append(",")
            }
            if (binding.disabledTypeView.pickerHearing.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_HEARING,
                        binding.disabledTypeView.pickerHearing.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_HEARING)).append(",")

            }
            if (binding.disabledTypeView.pickerAutism.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_AUTISM,
                        binding.disabledTypeView.pickerAutism.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_AUTISM)).append(",")

            }
            if (binding.disabledTypeView.pickerMental.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_MENTAL,
                        binding.disabledTypeView.pickerMental.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_MENTAL)).append(",")
            }
            if (binding.disabledTypeView.pickerPhysicalDisorderUpper.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_UPPER,
                        binding.disabledTypeView.pickerPhysicalDisorderUpper.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_UPPER)).append(",")
            }
            if (binding.disabledTypeView.pickerPhysicalDisorderBottom.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_BOTTOM,
                        binding.disabledTypeView.pickerPhysicalDisorderBottom.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_BOTTOM)).append(",")
            }
            if (binding.disabledTypeView.pickerPhysicalDisorderBody.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_BODY,
                        binding.disabledTypeView.pickerPhysicalDisorderBody.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_BODY)).append(",")
            }
            if (binding.disabledTypeView.pickerVoiceLang.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_VOICE_LANG,
                        binding.disabledTypeView.pickerVoiceLang.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_VOICE_LANG)).append(",")
            }
            if (binding.disabledTypeView.pickerFacial.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_FACIAL,
                        binding.disabledTypeView.pickerFacial.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_FACIAL)).append(",")
            }
            if (binding.disabledTypeView.pickerOthers.selectedId.isNotEmpty()) {
                disabledTypes.add(
                    DisableType(
                        TYPE_OTHERS,
                        binding.disabledTypeView.pickerOthers.selectedId[0].key.toInt()
                    )
                )
                disabledTypeLabels.append(DisabledUtil.getDisabledType(this, TYPE_OTHERS)).append(",")
            }
            // Despite its name, this holds the builder length, so length minus one is the trailing
            // comma. With two labels "A,B," (length 4), index 3 is deleted, giving "A,B". With
            // nothing selected the length is 0, nothing is deleted and the label is an empty
            // string.
            val lastIndexOfComma = disabledTypeLabels.length
            if (lastIndexOfComma > 0) {
                disabledTypeLabels.deleteCharAt(lastIndexOfComma - 1)
            }
            // The whole list is replaced, so any type whose picker is now empty is dropped from
            // the data. When mData is null nothing is assigned and the bundle carries a null
            // value.
            mData?.disableType = disabledTypes
            // The result reuses BUNDLE_KEY_DISABLE_DATA for the updated data and adds ARGS_LABEL
            // for the display string, so the caller reads both from the same Intent.
            val output = Intent().apply {
                putExtras(
                    bundleOf(
                        BUNDLE_KEY_DISABLE_DATA to mData,
                        ARGS_LABEL to disabledTypeLabels.toString()
                    )
                )
            }
            // Done is the only path shown that sets a result; leaving by the toolbar home item
            // finishes without one.
            setResult(RESULT_OK, output)
            finish()
        }
        // Clearing only resets the pickers on screen; mData and the caller see no change until
        // Done rebuilds the list from the empty pickers.
        binding.btnClearAll.setOnClickListener {
            binding.disabledTypeView.pickerVision.clearSelection()
            binding.disabledTypeView.pickerHearing.clearSelection()
            binding.disabledTypeView.pickerAutism.clearSelection()
            binding.disabledTypeView.pickerMental.clearSelection()
            binding.disabledTypeView.pickerPhysicalDisorderUpper.clearSelection()
            binding.disabledTypeView.pickerPhysicalDisorderBottom.clearSelection()
            binding.disabledTypeView.pickerPhysicalDisorderBody.clearSelection()
            binding.disabledTypeView.pickerVoiceLang.clearSelection()
            binding.disabledTypeView.pickerFacial.clearSelection()
            binding.disabledTypeView.pickerOthers.clearSelection()
        }
    }

    /**
     * The binding must be inflated before bindViews, the toolbar setup and initView, because all
     * of them read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = CpViewDisabledTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish() does not return from onCreate, so the rest of the setup still runs; with null
        // data, initView selects nothing and Done returns a null data extra.
        if (mData == null) finish()
        bindViews()
        // Installing the toolbar as the action bar is what routes the home item to
        // onOptionsItemSelected.
        setSupportActionBar(binding.toolbar)
        setupExpandableView()
        initView()
    }

    /**
     * Each listener collapses the previously expanded picker and then records itself, giving
     * accordion behaviour where at most one tracked picker is open.
     */
    private fun setupExpandableView() {
        binding.disabledTypeView.pickerVision.setOnExpandListener {
            // Re-expanding the picker that is already recorded skips the collapse, so a picker
            // never collapses itself.
            if (binding.disabledTypeView.pickerVision != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerVision
        }
        binding.disabledTypeView.pickerHearing.setOnExpandListener {
            if (binding.disabledTypeView.pickerHearing != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerHearing
        }
        binding.disabledTypeView.pickerAutism.setOnExpandListener {
            if (binding.disabledTypeView.pickerAutism != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerAutism
        }
        binding.disabledTypeView.pickerMental.setOnExpandListener {
            if (binding.disabledTypeView.pickerMental != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerMental
        }
        binding.disabledTypeView.pickerPhysicalDisorderUpper.setOnExpandListener {
            if (binding.disabledTypeView.pickerPhysicalDisorderUpper != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerPhysicalDisorderUpper
        }
        binding.disabledTypeView.pickerPhysicalDisorderBottom.setOnExpandListener {
            if (binding.disabledTypeView.pickerPhysicalDisorderBottom != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerPhysicalDisorderBottom
        }
        binding.disabledTypeView.pickerPhysicalDisorderBody.setOnExpandListener {
            if (binding.disabledTypeView.pickerPhysicalDisorderBody != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerPhysicalDisorderBody
        }
        binding.disabledTypeView.pickerVoiceLang.setOnExpandListener {
            if (binding.disabledTypeView.pickerVoiceLang != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerVoiceLang
        }
        binding.disabledTypeView.pickerFacial.setOnExpandListener {
            if (binding.disabledTypeView.pickerFacial != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerFacial
        }
        binding.disabledTypeView.pickerOthers.setOnExpandListener {
            if (binding.disabledTypeView.pickerOthers != mSelectedView) {
                mSelectedView?.collapseView()
            }
            mSelectedView = binding.disabledTypeView.pickerOthers
        }
    }

    /**
     * Pre-fills the pickers from the incoming data. The level is turned back into a string to
     * match the picker keys that Done parses with toInt, so a stored level 3 selects key "3".
     */
    private fun initView() {
        mData?.disableType?.forEach {
            // Type codes outside 1 to 10 fall into the empty else branch and are ignored, so they
            // are not shown. Done rebuilds the list only from the pickers, so such entries are
            // also dropped from the returned data.
            when (it.type) {
                TYPE_VISION -> {
                    binding.disabledTypeView.pickerVision.setSelectedId(it.level.toString())
                }
                TYPE_HEARING -> {
                    binding.disabledTypeView.pickerHearing.setSelectedId(it.level.toString())
                }
                TYPE_AUTISM -> {
                    binding.disabledTypeView.pickerAutism.setSelectedId(it.level.toString())
                }
                TYPE_MENTAL -> {
                    binding.disabledTypeView.pickerMental.setSelectedId(it.level.toString())
                }
                TYPE_UPPER -> {
                    binding.disabledTypeView.pickerPhysicalDisorderUpper.setSelectedId(it.level.toString())
                }
                TYPE_BOTTOM -> {
                    binding.disabledTypeView.pickerPhysicalDisorderBottom.setSelectedId(it.level.toString())
                }
                TYPE_BODY -> {
                    binding.disabledTypeView.pickerPhysicalDisorderBody.setSelectedId(it.level.toString())
                }
                TYPE_VOICE_LANG -> {
                    binding.disabledTypeView.pickerVoiceLang.setSelectedId(it.level.toString())
                }
                TYPE_FACIAL -> {
                    binding.disabledTypeView.pickerFacial.setSelectedId(it.level.toString())
                }
                TYPE_OTHERS -> {
                    binding.disabledTypeView.pickerOthers.setSelectedId(it.level.toString())
                }
                else -> {
                }
            }
        }
    }

    /**
     * The home (up) item finishes without setResult, so the caller gets no updated data from this
     * path.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Extra key under which the comma-joined label string is returned.
         */
        const val ARGS_LABEL = "label"
        /**
         * Extra key shared by the launch Intent and the result Intent for the DisableData.
         */
        const val BUNDLE_KEY_DISABLE_DATA = "BUNDLE_KEY_DISABLE_DATA"
        /**
         * These codes are the values of DisableType.type that Done writes and initView matches;
         * changing one breaks round-tripping of stored data using the old code.
         */
        const val TYPE_VISION = 1
        const val TYPE_HEARING = 2
        const val TYPE_AUTISM = 3
        const val TYPE_MENTAL = 4
        const val TYPE_UPPER = 5
        const val TYPE_BOTTOM = 6
        const val TYPE_BODY = 7
        const val TYPE_VOICE_LANG = 8
        const val TYPE_FACIAL = 9
        const val TYPE_OTHERS = 10

        /**
         * Builds the launch Intent with the data under BUNDLE_KEY_DISABLE_DATA, the key the lazy
         * mData read expects; the result arrives through the caller's activity-result handling.
         */
        fun createIntent(context: Context, data: DisableData) =
            Intent(context, DisabilityActivity::class.java).apply {
                putExtras(
                    bundleOf(
                        BUNDLE_KEY_DISABLE_DATA to data
                    )
                )
            }
    }

}
