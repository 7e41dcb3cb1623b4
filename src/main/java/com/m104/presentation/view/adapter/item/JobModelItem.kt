/*
 * Binds a job row through the base item's binding, then attaches two optional callbacks to the
 * holder. The save button hands the job to an asynchronous favorite callback and flips the saved
 * flag only on a TRUE reply. The front view forwards taps to a plain click callback. Both
 * callbacks are fixed at construction, so every bind reinstalls the same listeners on whichever
 * holder the item receives.
 */
package com.m104.presentation.view.adapter.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.m104.presentation.app_core.view.ClickCallback1
import com.m104.presentation.domain.model.Job
import com.m104.presentation.ext.TwoWayClickCallback
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible
import timber.log.Timber

class JobModelItem : AbstractJobModelItem<AbstractJobModelItem.ViewHolder> {
    private var mOnFavoriteIconClick: TwoWayClickCallback<Job, Boolean>? = null
    private var mClickCallback: ClickCallback1<Job>? = null

    constructor(
        model: Job,
        header: AbstractHeaderItem<*>?
    ) : super(model, header)

    constructor(
        model: Job,
        header: AbstractHeaderItem<*>?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?
    ) : super(model, header) {
        mOnFavoriteIconClick = onFavoriteIconClick
    }

    /**
     * Delegates to the three-argument constructor first, so the favorite callback is stored before
     * the click callback is assigned.
     */
    constructor(
        model: Job,
        header: AbstractHeaderItem<*>?,
        onFavoriteIconClick: TwoWayClickCallback<Job, Boolean>?,
        callback: ClickCallback1<Job>?
    ) : this(model, header, onFavoriteIconClick) {
        mClickCallback = callback
    }

    //Override to create the ViewHolder
    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): ViewHolder {
        return ViewHolder(view, adapter)
    }

    //Binding Data
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<*>>, holder: ViewHolder,
        position: Int, payloads: List<Any?>
    ) {
        super.bindViewHolder(adapter, holder, position, payloads)

        holder.imgSaveButton.setOnClickListener { view: View? ->
            Timber.d("Favorite icon「%s」(%s) clicked!", this.model.jobTitle, this.model.jobNo)
            mOnFavoriteIconClick?.let {
                holder.showProgress()
                // Progress stays visible until the callback invokes the result lambda. A null or
                // false result restores the icon but leaves saved unchanged. TRUE toggles it, for
                // example false becomes true, and the icon and content description follow the new
                // value while the holder still shows this job.
                it.click(model) { result: Boolean? ->
                    holder.showFavoriteIcon()
                    if (java.lang.Boolean.TRUE == result) {
                        val isFavorite = !this.model.saved
                        this.model.saved = isFavorite
                        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION &&
                            adapter.getItem(holder.bindingAdapterPosition) === this
                        ) {
                            holder.setSaveIcon(isFavorite)
                            holder.setSaveButtonContentDescription(isFavorite, this.model.jobTitle)
                        }
                    }
                    true
                }
            }
        }

        // The front-view listener is installed only when a click callback was given at
        // construction.
        if (mClickCallback != null) {
            holder.vFront.setOnClickListener(View.OnClickListener clickListener@{ view ->
                mClickCallback?.click(model)
            })
        }
    }
}
