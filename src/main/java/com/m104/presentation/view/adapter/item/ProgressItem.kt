/*
 * The app's loading footer; the resume feature module keeps its own copy of it. Defines a footer row for a FlexibleAdapter list that shows a spinner while more items can be
 * loaded. The row carries no model and is flagged as a loading item. Each bind first works out the
 * status from the adapter's endless-scroll setting and from a NO_MORE_LOAD payload. It then shows
 * or hides the bar, and resets the one-shot states back to MORE_TO_LOAD so that the next bind
 * starts fresh.
 */
package com.m104.presentation.view.adapter.item

import android.animation.Animator
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.R
import com.m104.presentation.model.base.BaseModel
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.Payload
import eu.davidea.flexibleadapter.helpers.AnimatorHelper
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Progress Item implementation

 * @param itemView    The layout resource of the item
 * *
 * @param header      The header which can be set or null.
 */
class ProgressItem(@LayoutRes itemView: Int, header: AbstractHeaderItem<*>? = null) :
    ModelFlexibleItem<ProgressItem.EmptyModel, ProgressItem.ViewHolder, AbstractHeaderItem<*>>(null, header, true) {

    /**
     * Public, so other code can set ON_CANCEL or ON_ERROR before a rebind to keep the bar hidden
     * for that one bind.
     */
    var status: StatusEnum
    private val layoutId: Int

    init {
        status = StatusEnum.MORE_TO_LOAD
        layoutId = itemView
    }

    enum class StatusEnum {
        MORE_TO_LOAD,
        DISABLE_ENDLESS,
        NO_MORE_LOAD,
        ON_CANCEL,
        ON_ERROR
    }

    override fun getLayoutRes(): Int {
        return layoutId
    }

    /**
     * Equality is by identity, so two progress items are never equal, even when they use the same
     * layout.
     */
    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>?): ViewHolder {
        return ViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
                                holder: ViewHolder?, position: Int, payloads: MutableList<Any>?) {

        holder?.apply {
            // Hidden by default; only the MORE_TO_LOAD branch below makes it visible.
            progressBar?.visibility = View.GONE
            //Evaluate status
            if (adapter != null && !adapter.isEndlessScrollEnabled) {
                // A disabled endless scroll wins over the payload check, because the payload is
                // only tested when endless scrolling is on.
                status = StatusEnum.DISABLE_ENDLESS
            } else if (payloads != null && payloads.contains(Payload.NO_MORE_LOAD)) {
                status = StatusEnum.NO_MORE_LOAD
            }

            //Update the status
            when (status) {
                StatusEnum.NO_MORE_LOAD -> {
                    // The bar stays hidden for this bind, but the status is reset, so a later bind
                    // without the payload shows the bar again.
                    status = StatusEnum.MORE_TO_LOAD
                }
                // The status is kept and the bar stays hidden. In this method only a NO_MORE_LOAD
                // payload, with endless scrolling on, moves the status away from this value.
                StatusEnum.DISABLE_ENDLESS -> {
                }
                // Cancel and error last one bind: the bar stays hidden now, and the next plain
                // bind shows it.
                StatusEnum.ON_CANCEL -> {
                    status = StatusEnum.MORE_TO_LOAD
                    return
                }
                StatusEnum.ON_ERROR -> {
                    status = StatusEnum.MORE_TO_LOAD
                    return
                }
                else -> {
                    //More items can load, show the progressBar
                    progressBar?.visibility = View.VISIBLE
                }
            }
        }
    }

    class ViewHolder(view: View?, adapter: FlexibleAdapter<*>?)
        : FlexibleViewHolder(view, adapter) {
        var progressBar: ProgressBar? = null

        init {
            progressBar = view?.findViewById(R.id.load_more_progress)
        }

        override fun scrollAnimators(animators: List<Animator>, position: Int, isForward: Boolean) {
            // Scales the row up from 0 when it animates in during scrolling.
            AnimatorHelper.scaleAnimator(animators, itemView, 0f)
        }
    }

    class EmptyModel: BaseModel {

        /**
         * Built from the class name and this instance's hashCode, so separate instances normally
         * get different IDs.
         */
        val ID = EmptyModel::class.java.simpleName + hashCode()

        override fun getId(): String {
            return ID
        }
    }
}
