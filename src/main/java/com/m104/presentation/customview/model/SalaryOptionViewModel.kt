/*
 * Base model for one salary option row that the user can select and expand. Subclasses supply the
 * layout, create and bind their view holder, and read or write the chosen range as a string map.
 * Equality and hashing use only option.key, so two models wrapping options with the same key count
 * as one in sets and lists. The companion constants are the keys of that map and its on/off flag
 * values.
 */
package com.m104.presentation.customview.model

import android.view.View
import com.m104.presentation.customview.entity.SalaryOption

abstract class SalaryOptionViewModel<V : SalaryOptionViewModel.AbstractViewHolder>(var option: SalaryOption) {

    var isSelected = false
    var isExpanded = false

    fun toggleSelection() {
        isSelected = !isSelected
    }

    fun toggleExpanded() {
        isExpanded = !isExpanded
    }

    abstract fun createViewHolder(view: View): V

    abstract fun bindViewHolder(holder: AbstractViewHolder)

    abstract val layoutRes: Int

    abstract var value: Map<String, String?>

    abstract class AbstractViewHolder

    /**
     * Other model fields such as isSelected or isExpanded play no part in equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is SalaryOptionViewModel<*>) {
            return other.option.key == option.key
        }
        return false
    }

    override fun hashCode(): Int {
        return option.key.hashCode()
    }

    companion object {
        const val TYPE_KEY = "sctp"
        const val STRICT_MODE_KEY = "inv_scstrict"
        const val NEGOTIATE_KEY = "scneg"
        const val MIN_KEY = "scmin"
        const val MAX_KEY = "scmax"

        const val ON = "1"
        const val OFF = "0"
    }
}
