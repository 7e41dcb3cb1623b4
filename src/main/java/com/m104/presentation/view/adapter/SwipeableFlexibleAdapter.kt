/*
 * Extends FlexibleAdapter so that rows whose view holders implement SwipeableItem can be swiped
 * open to reveal rear buttons. ViewBinderHelper keeps each row's open or closed state, keyed by
 * its item's toString. Binding records every key in mSwipeId so that closeAllSwipe can close them
 * all later. Listeners given through addListener are wired to the front, rear and swipe views.
 * animateSwipe opens one row after a delay and closes it after a set duration, using two
 * disposables that cancelAnimateSwipe can stop.
 */
package com.m104.presentation.view.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.m104.presentation.domain.model.companynotifyuser.CompanyNotifyUserChannelType
import com.m104.presentation.util.rx.RxAsyncTask
import com.m104.presentation.view.adapter.item.SwipeableItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import io.reactivex.disposables.Disposable

import timber.log.Timber

class SwipeableFlexibleAdapter<T : IFlexible<*>>(
    items: List<T>?, openOnlyOne: Boolean, stableId: Boolean
) : FlexibleAdapter<T>(items, null, stableId) {

    private val viewBinderHelper = ViewBinderHelper()
    /**
     * Holds the keys of every item ever bound; this code only adds to it, and a repeated key is
     * stored once because it is a set.
     */
    private val mSwipeId = hashSetOf<String>()
    private var mSwipeListener: SwipeRevealLayout.SwipeListener? = null
    @JvmField
    var mRearItemClickListener: OnRearItemClickListener? = null

    private var mAutoOpenSwipeDisposable: Disposable? = null
    private var mAutoCloseSwipeDisposable: Disposable? = null
    /**
     * -1 means no row has been animated yet; cancelAnimateSwipe uses this value to find the row to
     * close.
     */
    private var mAnimatedSwipePosition = -1
    @set:JvmName("onSelectedItemCallback")
    var onSelectedItemCallback: ((IFlexible<*>, isSelected: Boolean, channelType: CompanyNotifyUserChannelType) -> Unit)? =
        null

    /**
     * Function form of the onSelectedItemCallback setter, for callers that set it by a call.
     */
    fun setOnSelectedItemCallback(callback: ((IFlexible<*>, isSelected: Boolean, channelType: CompanyNotifyUserChannelType) -> Unit)?) {
        onSelectedItemCallback = callback
    }
    @set:JvmName("setIsMultiPickMode")
    var isMultiPickMode = false

    /**
     * Function form of the isMultiPickMode setter, for callers that switch the mode by a call.
     */
    fun setMultiPickMode(enable: Boolean) {
        isMultiPickMode = enable
    }

    init {
        viewBinderHelper.setOpenOnlyOne(openOnlyOne)
    }

    fun closeAllSwipe() {
        for (id in mSwipeId) {
            viewBinderHelper.closeLayout(id)
        }
    }

    /**
     * Disposing the open task only stops a pending open. A live close task means the row is
     * already open, so disposing it also closes the row at mAnimatedSwipePosition.
     */
    fun cancelAnimateSwipe() {
        if (mAutoOpenSwipeDisposable != null && mAutoOpenSwipeDisposable!!.isDisposed.not()) {
            mAutoOpenSwipeDisposable?.dispose()
        }
        if (mAutoCloseSwipeDisposable != null && mAutoCloseSwipeDisposable!!.isDisposed.not()) {
            mAutoCloseSwipeDisposable?.dispose()

            if (mAnimatedSwipePosition >= 0) {
                val item: T? = getItem(mAnimatedSwipePosition)
                if (item != null) {
                    viewBinderHelper.closeLayout(item.toString())
                }
            }
        }
    }

    /**
     * Example: animateSwipe(0, 500, 1500) opens row 0 about 500 ms after the call and closes it
     * about 1500 ms after that. Each wait is a sleep inside a background task, and a second call
     * first disposes any pending open.
     */
    fun animateSwipe(position: Int, initialDelay: Int, durationInMillis: Int) {
        val item: T? = getItem(position)
        // An invalid position returns early and leaves mAnimatedSwipePosition unchanged.
        if (item == null) return
        mAnimatedSwipePosition = position
        // 延遲 initialDelay 後打開滑動選單，再過 durationInMillis 後自動關閉
        if (mAutoOpenSwipeDisposable != null && mAutoOpenSwipeDisposable!!.isDisposed.not()) {
            mAutoOpenSwipeDisposable?.dispose()
        }
        mAutoOpenSwipeDisposable = RxAsyncTask.backgroundRunnable {
            try {
                // An interruption is logged and not rethrown.
                Thread.sleep(initialDelay.toLong())
            } catch (e: InterruptedException) {
                Timber.w(e, "Thread interrupted!")
            }
        }.subscribe {
            // item was captured when animateSwipe was called, so this opens and later closes that
            // item's row, found by its key, even if positions have shifted since.
            viewBinderHelper.openLayout(item.toString())
            if (mAutoOpenSwipeDisposable != null && mAutoOpenSwipeDisposable!!.isDisposed.not()) {
                mAutoOpenSwipeDisposable?.dispose()
            }
            if (mAutoCloseSwipeDisposable != null && mAutoCloseSwipeDisposable!!.isDisposed.not()) {
                mAutoCloseSwipeDisposable?.dispose()
            }
            mAutoCloseSwipeDisposable = RxAsyncTask.backgroundRunnable {
                try {
                    Thread.sleep(durationInMillis.toLong())
                } catch (e: InterruptedException) {
                    Timber.w(e, "Thread interrupted!")
                }
            }.subscribe {
                // 關閉滑動選單，讓項目回到正常位置
                viewBinderHelper.closeLayout(item.toString())
                if (mAutoCloseSwipeDisposable != null && mAutoCloseSwipeDisposable!!.isDisposed.not()) {
                    mAutoCloseSwipeDisposable?.dispose()
                }
            }
        }
    }

    /**
     * A rear-click listener is also attached to the rear views of holders that are already bound,
     * because onCreateViewHolder only reaches holders created later. A swipe listener is only
     * stored here, so it reaches only holders created after this call.
     */
    override fun addListener(listener: Any): FlexibleAdapter<T> {
        super.addListener(listener)
        if (listener is OnRearItemClickListener) {
            mRearItemClickListener = listener
            for (holder in getAllBoundViewHolders()) {
                if (holder is SwipeableItem) {
                    val rearViews = holder.getRearViews().orEmpty()
                    for (rearView in rearViews) {
                        rearView.setOnClickListener(holder)
                    }
                }
            }
        }
        if (listener is SwipeRevealLayout.SwipeListener) {
            mSwipeListener = listener
        }
        return this
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 執行到這裡代表 RecyclerView.ViewHolder 被建立
        val holder = super.onCreateViewHolder(parent, viewType)
        if (holder is SwipeableItem && holder is FlexibleViewHolder) {
            val frontView = (holder as SwipeableItem).getFrontView()
            frontView.setOnClickListener(holder)
            frontView.setOnLongClickListener(holder)
            // Holders that implement NonSwipeType get no swipe listener.
            if (mSwipeListener != null && holder !is NonSwipeType) {
                val swipeView = (holder as SwipeableItem).getSwipeView()
                swipeView?.setSwipeListener(mSwipeListener)
            }
            val rearViews = (holder as SwipeableItem).getRearViews()
            if (rearViews != null) {
                for (rearView in rearViews) {
                    rearView.setOnClickListener(holder)
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        val item: T? = getItem(position)
        if (holder is SwipeableItem && item != null) {
            // The key is bound before super.onBindViewHolder, so a recycled swipe view follows
            // this item's state rather than that of the row it showed before.
            mSwipeId.add(item.toString())
            viewBinderHelper.bind((holder as SwipeableItem).getSwipeView(), item.toString())
        }
        super.onBindViewHolder(holder, position, payloads)
    }

    /**
     * A holder that implements this marker is left without the swipe listener in
     * onCreateViewHolder.
     */
    interface NonSwipeType

    interface OnRearItemClickListener {

        fun onItemClick(view: View, position: Int): Boolean

    }

}
