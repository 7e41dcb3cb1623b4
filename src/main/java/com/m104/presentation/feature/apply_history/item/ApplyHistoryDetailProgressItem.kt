/*
 * Represents one step of the apply-progress timeline. The creator fixes the icons, optional time
 * text and status label, then sets the flags and actions through fluent setters or public vars.
 * bindViewHolder pushes all of them to the holder: connector lines, on or off icon, text, up to
 * two actions and text color. Items compare by their time text so that a list of them can be
 * sorted.
 */
package com.m104.presentation.feature.apply_history.item

import android.view.View

import com.m104.presentation.R
import com.m104.presentation.databinding.ItemApplyProgressBinding

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ApplyHistoryDetailProgressItem(private val iconResOn: Int,
                                     private val iconResOff: Int,
                                     private val dateTime: String?,
                                     private val statusText: String) : AbstractFlexibleItem<ApplyHistoryDetailProgressViewHolder>(),
        Comparable<ApplyHistoryDetailProgressItem> {

    /**
     * The first action is set only through the chaining setters below, while the second action's
     * text and callback are public vars assigned directly.
     */
    private var actionInvokeCallback: (() -> Unit)? = null
    var action2InvokeCallback: (() -> Unit)? = null
    private var actionText = ""
    var action2Text = ""
    var isFirst: Boolean = false
    var isLast: Boolean = false
    /**
     * Chooses both the icon (iconResOn or iconResOff) and the text color at bind time.
     */
    var enable: Boolean = false

    /**
     * Goes through hashCode, so two items are equal whenever the fields in that list match, even
     * if their dateTime or second action differ.
     */
    override fun equals(other: Any?) = other is ApplyHistoryDetailProgressItem && other.hashCode() == this.hashCode()

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ApplyHistoryDetailProgressViewHolder {
        return ApplyHistoryDetailProgressViewHolder(ItemApplyProgressBinding.bind(view), adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>?,
                                holder: ApplyHistoryDetailProgressViewHolder,
                                position: Int, payloads: List<Any>) {
        // The top connector follows isLast and the bottom one follows isFirst.
        holder.setTopLine(isLast)
        holder.setBottomLine(isFirst)
        when (enable) {
            true -> holder.setIcon(iconResOn)
            false -> holder.setIcon(iconResOff)
        }
        holder.setText(statusText, dateTime)
        holder.setTextAction(actionText, actionInvokeCallback)
        holder.setTextAction2(action2Text, action2InvokeCallback)
        holder.setTextColor(enable)
    }

    /**
     * Built from a List of these fields, so an item changed after insertion through enable,
     * isFirst, isLast or its action gets a new hash; dateTime, action2Text and
     * action2InvokeCallback are left out.
     */
    override fun hashCode() = listOf(iconResOff,
            iconResOn,
            statusText,
            enable,
            isFirst,
            isLast,
            actionInvokeCallback,
            actionText).hashCode()

    // Items without a date sort before those with one
    override fun compareTo(other: ApplyHistoryDetailProgressItem): Int {
        // Plain String comparison of dateTime: with values b and a, the result is positive, so b
        // sorts after a. A null dateTime is less than any text, and two nulls are equal.
        return compareValues(dateTime, other.dateTime)
    }

    override fun getLayoutRes() = R.layout.item_apply_progress

    /**
     * Returns this so the creator can chain setActionInvokeCallback in the same expression.
     */
    fun setActionText(actionText: String): ApplyHistoryDetailProgressItem {
        this.actionText = actionText
        return this
    }

    fun setActionInvokeCallback(actionInvokeCallback: (() -> Unit)?): ApplyHistoryDetailProgressItem {
        this.actionInvokeCallback = actionInvokeCallback
        return this
    }
}
