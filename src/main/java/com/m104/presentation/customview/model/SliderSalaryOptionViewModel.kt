/*
 * Turns a salary option's ordered detail list into a two-thumb slider where each thumb position is
 * an index into that list, plus a row of shortcut chips that jump to preset ranges.
 * createViewHolder builds the holder, restores any range stored by setInitialValue, wires the
 * slider listener and inflates the chips. The thumbs, the chips and the value setter all go
 * through setValueBy and updateView, which keep left, right and the displayed labels in step.
 * bindViewHolder then reflects selection and expansion.
 */
package com.m104.presentation.customview.model

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.entity.SalaryDetailOption
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.customview.entity.SalaryOptionShortcut
import com.m104.presentation.customview.rangeseekbar.OnRangeChangedListener
import com.m104.presentation.customview.rangeseekbar.RangeSeekBar
import com.m104.presentation.databinding.CvSalaryShortcutItemBinding
import java.util.Collections
import kotlin.math.max
import kotlin.math.min

class SliderSalaryOptionViewModel(option: SalaryOption) : SalaryOptionViewModel<SliderSalaryOptionViewModel.ViewHolder>(option) {

    /**
     * Assigned only in createViewHolder, so setValueBy and the value setter throw if called before
     * it.
     */
    private lateinit var viewHolder: ViewHolder
    private val shortCutBindingList = ArrayList<CvSalaryShortcutItemBinding>()

    /**
     * left and right are indices into option.detailOptionList, not salary amounts.
     */
    var left = 0
        private set
    var right = 0
        private set

    private var prevIsSalaryNegotiate = false
    private var prevIsStrictMode = false
    /**
     * Stored by setInitialValue and read by createViewHolder, where -1 means that bound is open.
     * When setInitialValue was never called, both stay 0, so createViewHolder calls setValueBy(0,
     * 0).
     */
    private var prevMin = 0L
    private var prevMax = 0L

    /**
     * left and right must be valid indices, because the tags become thumb indicators and the
     * labels form the "low - high" text.
     */
    private fun updateView(optionList: List<SalaryDetailOption>, viewHolder: ViewHolder, left: Int, right: Int) {
        val indicatorLe = optionList[left].tag
        val indicatorRi = optionList[right].tag
        val labelLe = optionList[left].displayLabel
        val labelRi = optionList[right].displayLabel

        viewHolder.rsSalaryBar.leftSeekBar.indicatorText = indicatorLe
        viewHolder.rsSalaryBar.rightSeekBar.indicatorText = indicatorRi

        val showText = String.format("%s - %s", labelLe, labelRi)
        viewHolder.tvResultDisplay.text = showText
        viewHolder.tvSelectedResult.text = showText
    }

    override fun createViewHolder(view: View): ViewHolder {
        val context = view.context
        viewHolder = ViewHolder(view)
        val optionList = option.detailOptionList
        left = 0
        right = optionList.size - 1
        // One blank tick label per option gives the bar a step per index without showing any text.
        viewHolder.rsSalaryBar.setTickMarkTextArray(optionList.map { "" }.toTypedArray())
        viewHolder.rsSalaryBar.setRange(left.toFloat(), right.toFloat(), 0f, (optionList.size - 1).toFloat())

        // With both bounds known, both are mapped to indices. With both at -1, the full range is
        // kept. With one at -1, it falls back to the first or last option value. For example,
        // prevMin = -1 and prevMax = 50000 becomes setValueBy(firstValue, 50000).
        if (prevMin != -1L && prevMax != -1L) {
            setValueBy(prevMin, prevMax)
        } else if (prevMin == -1L && prevMax == -1L) {
            viewHolder.rsSalaryBar.setValue(left.toFloat(), right.toFloat())
        } else {
            val salaryLeft = (optionList.firstOrNull()?.value ?: 0).toLong()
            val salaryRight = (optionList.lastOrNull()?.value ?: 0).toLong()
            setValueBy(if (prevMin != -1L) prevMin else salaryLeft, if (prevMax != -1L) prevMax else salaryRight)
        }

        // The listener gets the holder back from this tag instead of capturing it.
        viewHolder.rsSalaryBar.tag = viewHolder
        viewHolder.rsSalaryBar.setOnRangeChangedListener(object : OnRangeChangedListener {

            private var isDragging = false

            override fun onRangeChanged(view: RangeSeekBar, left: Float, right: Float, isFromUser: Boolean) {
                // Thumb floats are rounded to the nearest index. For example, 2.6 becomes 3.
                this@SliderSalaryOptionViewModel.left = Math.round(left)
                this@SliderSalaryOptionViewModel.right = Math.round(right)
                (view.tag as? ViewHolder)?.let { vh -> updateView(optionList, vh, this@SliderSalaryOptionViewModel.left, this@SliderSalaryOptionViewModel.right) }

                // Chips are cleared only when a touch started this change, so a setValue made by a
                // chip click keeps that chip highlighted. isDragging is reset after the first
                // change.
                if (isDragging) {
                    for (binding in shortCutBindingList) {
                        // A chip without a shortcut tag ends the whole callback. This skips the
                        // remaining chips and also the isDragging reset.
                        val shortcut = (binding.root.tag as? SalaryOptionShortcut) ?: return
                        shortcut.isSelected = false
                        setShortCutView(binding, false)
                    }
                }
                isDragging = false
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDragging = true
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
                isDragging = false
            }
        })

        // Prevents bindings from an earlier createViewHolder call from taking part in the chip
        // toggling.
        shortCutBindingList.clear()
        val inflater = LayoutInflater.from(view.context)
        for (shortcut in option.shortcutList) {
            val binding = CvSalaryShortcutItemBinding.inflate(inflater, viewHolder.vgOptionShortcut, false)
            binding.cvLabel.text = shortcut.label
            binding.root.tag = shortcut
            // Toggles this chip and turns every other chip off, so at most one is highlighted. The
            // slider then moves to the chip's range even when the click deselects it.
            binding.root.setOnClickListener { v: View ->
                shortcut.isSelected = !shortcut.isSelected
                for (shortcutView in shortCutBindingList) {
                    val on = shortcutView == binding && shortcut.isSelected
                    (shortcutView.root.tag as? SalaryOptionShortcut)?.isSelected = on
                    setShortCutView(shortcutView, on)
                }
                (v.tag as? SalaryOptionShortcut)?.let {
                    setValueBy(it.leftValue.toLong(), it.rightValue.toLong())
                }
            }
            shortCutBindingList.add(binding)
            viewHolder.vgOptionShortcut.addView(binding.root)
        }
        viewHolder.tvSalaryRangeLabel.text = context.getString(R.string.cv_salary_label, option.name)
        updateView(optionList, viewHolder, left, right)
        return viewHolder
    }

    /**
     * Binary search needs the option values in ascending order. An exact match gives its index. A
     * left value that is not found clamps to index 0, and a right value that is not found clamps
     * to the last index. For example, with values [0, 30000, 40000, 50000], the pair (30000,
     * 45000) gives left 1 and right 3. A reversed pair is swapped.
     */
    private fun setValueBy(leftValue: Long, rightValue: Long) {
        val detailOptionList = option.detailOptionList
        val valueList = detailOptionList.map(SalaryDetailOption::value)
        val monoLeft = max(0, Collections.binarySearch(valueList, leftValue.toInt()))
        val expectedRight = Collections.binarySearch(valueList, rightValue.toInt())
        val monoRight = min(detailOptionList.size - 1, if (expectedRight < 0) detailOptionList.size - 1 else expectedRight)

        left = if (monoRight < monoLeft) monoRight else monoLeft
        right = if (monoRight < monoLeft) monoLeft else monoRight
        // Moving the bar fires onRangeChanged, which calls updateView.
        viewHolder.rsSalaryBar.setValue(left.toFloat(), right.toFloat())
    }

    private fun setShortCutView(binding: CvSalaryShortcutItemBinding, isSelected: Boolean) {
        if (isSelected) {
            binding.root.setBackgroundResource(R.drawable.cv_bg_expandable_item_on)
            binding.cvLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.white))
        } else {
            binding.root.setBackgroundResource(R.drawable.cv_bg_expandable_item_off)
            binding.cvLabel.setTextColor(ContextCompat.getColor(binding.root.context, R.color.lake_blue))
        }
    }

    override val layoutRes = R.layout.cv_salary_seek_bar

    /**
     * Holders of any other type are ignored.
     */
    override fun bindViewHolder(holder: AbstractViewHolder) {
        if (holder is ViewHolder) {
            holder.rbMainLabel.text = option.name
            if (isSelected) {
                holder.rbMainLabel.isChecked = true
                holder.tvSelectedResult.visibility = View.VISIBLE
            } else {
                holder.rbMainLabel.isChecked = false
                holder.tvSelectedResult.visibility = View.INVISIBLE
            }
            if (isExpanded) {
                holder.vExpandedArea.visibility = View.VISIBLE
            } else {
                holder.vExpandedArea.visibility = View.GONE
            }
        }
    }

    override var value: Map<String, String?>
        get() {
            val map: MutableMap<String, String?> = HashMap(5)
            map[TYPE_KEY] = option.value
            try {
                val leftValue = option.detailOptionList[left].value
                val rightValue = option.detailOptionList[right].value
                map[MIN_KEY] = leftValue.toString()
                map[MAX_KEY] = rightValue.toString()
            } catch (ex: Exception) {
                Log.w("m104", "Failed to get value from DetailOptionList")
            }
            return map
        }
        set(value) {
            // The map is applied only when its type matches this option and both bounds parse as
            // non-negative integers. Otherwise the current range stays as it is.
            if (value.containsKey(TYPE_KEY) && TextUtils.equals(option.value, value[TYPE_KEY])) {
                val min = value[MIN_KEY]?.toIntOrNull() ?: -1
                val max = value[MAX_KEY]?.toIntOrNull() ?: -1
                if (min >= 0 && max >= 0) {
                    setValueBy(min.toLong(), max.toLong())
                }
            }
        }

    /**
     * Only createViewHolder reads these fields, so this must be called before it to change the
     * restored range.
     */
    fun setInitialValue(isSalaryNegotiate: Boolean, isStrictMode: Boolean, min: Long, max: Long) {
        prevIsSalaryNegotiate = isSalaryNegotiate
        prevIsStrictMode = isStrictMode
        prevMin = min
        prevMax = max
    }

    /**
     * Looks up every child view once by id, when the holder is constructed.
     */
    class ViewHolder(var contentView: View) : AbstractViewHolder() {
        var vExpandableBtn: View
        var vExpandedArea: View
        var rbMainLabel: RadioButton
        var tvSalaryRangeLabel: TextView
        var tvSelectedResult: TextView
        var rsSalaryBar: RangeSeekBar
        var tvResultDisplay: TextView
        var vgOptionShortcut: ViewGroup

        init {
            vExpandableBtn = contentView.findViewById(R.id.cv_main_area)
            vExpandedArea = contentView.findViewById(R.id.cv_expanded_area)
            rbMainLabel = contentView.findViewById(R.id.cv_radio_label)
            tvSalaryRangeLabel = contentView.findViewById(R.id.cv_label)
            tvSelectedResult = contentView.findViewById(R.id.cv_selected_result)
            rsSalaryBar = contentView.findViewById(R.id.cv_salary_slider)
            tvResultDisplay = contentView.findViewById(R.id.cv_display_result)
            vgOptionShortcut = contentView.findViewById(R.id.cv_salary_shortcut)
        }
    }
}
