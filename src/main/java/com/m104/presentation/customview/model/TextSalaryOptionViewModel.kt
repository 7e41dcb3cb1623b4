/*
 * Salary option shown as a plain labelled radio row. Its value is only the option's type code
 * under the "sctp" key, and incoming values are ignored because a label option has nothing to
 * adjust.
 */
package com.m104.presentation.customview.model

import android.view.View
import com.m104.presentation.R
import com.m104.presentation.customview.entity.SalaryOption
import com.m104.presentation.databinding.CvSalaryItemBinding

class TextSalaryOptionViewModel(option: SalaryOption) :
    SalaryOptionViewModel<TextSalaryOptionViewModel.ViewHolder>(option) {

    override var value: Map<String, String?>
        get() {
            return mapOf(Pair("sctp", option.value))
        }
        set(value) {}

    override fun createViewHolder(view: View): ViewHolder {
        val binding = CvSalaryItemBinding.bind(view)
        return ViewHolder(binding)
    }

    override fun bindViewHolder(holder: AbstractViewHolder) {
        // A holder of any other type is left unbound.
        when (holder) {
            is ViewHolder -> holder.bindData(option.name, isSelected)
        }
    }

    override val layoutRes get() = R.layout.cv_salary_item

    class ViewHolder(private val binding: CvSalaryItemBinding) : AbstractViewHolder() {
        fun bindData(name: String, isSelected: Boolean) {
            binding.cvRadioLabel.text = name
            // The checked state mirrors isSelected, which the presenter sets before asking the
            // view to render.
            binding.cvRadioLabel.isChecked = isSelected
        }
    }
}
