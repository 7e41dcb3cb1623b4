/*
 * Lets the user pick welfare-benefit filters across seven pickers and returns them to the caller
 * as a filter map. A caller builds the launch intent with a newInstance overload, passing the
 * selected ids and a match-all flag, and onCreate restores both. Each picker's listener rewrites
 * that picker's entries in selectedMap, then refreshes the reset button and the match-all row.
 * Apply packs the result with transformSelectedMap and finishes with RESULT_OK, and the caller
 * reads it back with getSelectedData.
 */
package com.m104.presentation.feature.picker.welfare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.IntentCompat
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.customview.view.RoundExpandPickerView
import com.m104.presentation.databinding.ActivityWelfareConditionsFilterBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.toMapEntry
import com.m104.presentation.extension.visible
import com.m104.presentation.model.FilterType

class WelfareFilterActivity : BaseActivity() {

    private val binding: ActivityWelfareConditionsFilterBinding by lazy {
        ActivityWelfareConditionsFilterBinding.inflate(layoutInflater)
    }

    /**
     * Joins the incoming id list into one comma-separated string, which is passed to every
     * picker's setSelectedId.
     */
    private val selectedIds: String by lazy {
        intent.getStringArrayListExtra(KEY_SELECTED_IDS)
            .orEmpty().joinToString(",") { it }
    }

    /**
     * Keyed by each picker's key, so a picker's new selection replaces its old entries instead of
     * adding to them.
     */
    private val selectedMap = mutableMapOf<String, List<Map.Entry<String, String>>>()

    private val isWelfareAndChecked by lazy {
        intent.getBooleanExtra(KEY_WF_AND, false)
    }

    private val pickerList: List<RoundExpandPickerView> by lazy {
        listOf(
            binding.pickerExtraSalary,
            binding.pickerVacation,
            binding.pickerTransportation,
            binding.pickerParentalSupport,
            binding.pickerFoodAndEntertainment,
            binding.pickerEncouragingEducation,
            binding.pickerHealthcareManagement,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        bindPickerListener()

        binding.btnReset.setOnClickListener {
            // 重設所有 picker 的選取狀態
            pickerList.forEach { it.clearSelection() }
        }

        binding.btnApply.setOnClickListener {
            val intent = Intent().apply {
                putExtra(KEY_RESULT, transformSelectedMap())
            }
            setResult(RESULT_OK, intent)
            finish()
        }

        // 設置初始選取狀態
        pickerList.forEach {
            it.clearSelection()
            it.setSelectedId(selectedIds)
        }
        // Set after the pickers are restored, so the caller's flag is the last value written to
        // the checkbox.
        binding.checkboxMatchAll.isChecked = isWelfareAndChecked

        setSupportActionBar(binding.toolbar)
    }

    private fun bindPickerListener() {
        pickerList.forEach {
            // The outer it is the picker. The listener's key and value lists are paired by index
            // into entries, and any position without a value is dropped; for example, keys [a, b]
            // with values [A, B] give a=A and b=B.
            it.setOnSelectionChangedListener { _, key, value ->
                selectedMap[it.key.orEmpty()] = key.mapIndexed { index, s ->
                    if (key.getOrNull(index) != null && value!!.getOrNull(index) != null)
                        Pair(s, value.getOrNull(index) as String).toMapEntry()
                    else
                        null
                }.filterNotNull()
                checkClearButtonEnable()
                checkShowAllCondition()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun checkClearButtonEnable() {
        binding.btnReset.isEnabled = selectedMap.values.any { it.isNotEmpty() }
    }

    private fun checkShowAllCondition() {
        if (selectedMap.values.any { it.isNotEmpty() }) {
            // The box is switched on only when the row goes from hidden to shown, so a later
            // uncheck survives further selection changes.
            if (!binding.layoutMatchAll.isShown) {
                binding.checkboxMatchAll.isChecked = true
            }
            binding.layoutMatchAll.visible()
        } else {
            binding.checkboxMatchAll.isChecked = false
            binding.layoutMatchAll.gone()
        }
    }

    /**
     * Flattens every picker's entries into one list under the Benefit key and stores the match
     * mode as one entry under BenefitAnd. For example, [a] and [b, c] with the box checked give
     * Benefit [a, b, c] and BenefitAnd ["1" to ""]. With nothing selected, the mode is always
     * match-any.
     */
    private fun transformSelectedMap(): HashMap<String, List<Map.Entry<String, String>>> {
        val map = HashMap<String, List<Map.Entry<String, String>>>()
        val list = selectedMap.values.flatten()
        val isMatchAll = list.isNotEmpty() && binding.checkboxMatchAll.isChecked

        map[KEY_WF] = list
        map[KEY_WF_AND] = listOf(transformMatchAll(isMatchAll))
        return map
    }

    companion object {
        private const val KEY_SELECTED_IDS = "selectedIds"
        private const val KEY_RESULT = "result"
        private val KEY_WF = FilterType.Type.Benefit.key
        private val KEY_WF_AND = FilterType.Type.BenefitAnd.key

        fun newInstance(
            context: Context,
            selectedIds: ArrayList<String>,
            isMatchAll: Boolean
        ): Intent {
            return Intent(context, WelfareFilterActivity::class.java).apply {
                putExtra(KEY_SELECTED_IDS, selectedIds)
                putExtra(KEY_WF_AND, isMatchAll)
            }
        }

        /**
         * Reverses transformSelectedMap: the ids are the keys of the Benefit entries, and
         * match-all is true when any BenefitAnd entry key equals MATCH_ALL's value.
         */
        fun newInstance(
            context: Context,
            dataMap: Map<String, List<Map.Entry<String, String>>>
        ): Intent {
            return Intent(context, WelfareFilterActivity::class.java).apply {
                val resultData: ArrayList<String> =
                    dataMap[KEY_WF].orEmpty().map { it.key }.let {
                        ArrayList(it)
                    }
                putExtra(KEY_SELECTED_IDS, resultData)
                val isMatchAll = dataMap[KEY_WF_AND].orEmpty().map { it.key }.any {
                    it == WelfareMatchEnum.MATCH_ALL.value
                }
                putExtra(KEY_WF_AND, isMatchAll)
            }
        }

        fun getSelectedData(data: Intent): Map<String, List<Map.Entry<String, String>>> {
            // Returns an empty map when the result extra is missing or is not a Map.
            return (IntentCompat.getSerializableExtra(data, KEY_RESULT, java.io.Serializable::class.java) as? Map<String, List<Map.Entry<String, String>>>)
                .orEmpty()
        }


        fun transformMatchAll(isMatchAll: Boolean): Map.Entry<String, String> {
            val label = if (isMatchAll) {
                WelfareMatchEnum.MATCH_ALL
            } else {
                WelfareMatchEnum.MATCH_ANY
            }
            return (label.value to "").toMapEntry()
        }
    }
}
