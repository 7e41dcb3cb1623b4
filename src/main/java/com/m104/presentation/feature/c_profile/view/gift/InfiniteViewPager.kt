/*
 * A ViewPager that moves forward one page at a time on its own and, with BannerAdapter, seems to
 * loop without end over a short list of ad entries. startPlayDelay posts an InnerTimer whose run
 * calls play. play moves to the next item and posts the same timer again, so the loop goes on
 * until stopPlay removes the callback and destroys the timer. isStoping is the shared flag that
 * gates both starting and each tick. A touch down or move pauses playback, and lifting the finger
 * restarts it.
 */
package com.m104.presentation.feature.c_profile.view.gift

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.privitra.modules.common.util.ViewUtil
import com.m104.presentation.R
import com.m104.presentation.extension.loadCircleImage
import com.m104.presentation.extension.takeDrawable
import com.m104.presentation.model.BaseAdModel
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Collections

/**
 * 無限循環, 可自動輪播的 view pager
 */
class InfiniteViewPager : ViewPager, AutoPlay {

    object Constant {
        // 頁數設為一個大數字, 用來模擬無限循環
        const val MAX_COUNT = 10000

        // 輪播間隔設為 3 秒
        const val INTERVAL = 3000L
    }

    constructor(context: Context) : super(context) {
        initials()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initials()
    }

    private var interval = Constant.INTERVAL
    private var mInnerRunnable: InnerTimer?= null

    /**
     * True while no timer is posted. startPlayDelay and stopPlay each act only from the opposite
     * state, so calling either one twice has no further effect.
     */
    @Volatile
    private var isStoping = false

    private fun initials() {
        // Starting in the stopped state lets the first startPlayDelay call post a timer; otherwise
        // its guard would skip it.
        isStoping = true
    }

    public override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> stopPlay()
            // Restarts with the last used interval. The guard passes because stopPlay already ran
            // on down or move.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> startPlayDelay(interval)
            MotionEvent.ACTION_MOVE -> stopPlay()
        }
        return super.onTouchEvent(ev)
    }

    fun isStoping(): Boolean = isStoping

    /**
     * Stores delay as the interval for later ticks. If playback is already running, only the
     * interval changes, and it applies from the next repost in play.
     */
    fun startPlayDelay(delay: Long) {
        interval = delay
        if (isStoping) {
            isStoping = false
            // A new timer on every start, so a timer destroyed by an earlier stop is never used
            // again.
            mInnerRunnable = InnerTimer(this)
            postDelayed(mInnerRunnable, delay)
        }
    }

    fun stopPlay() {
        if (!isStoping) {
            isStoping = true
            // Removes the pending tick before destroying the timer. Without this, a posted
            // runnable would stay queued even though its run now does nothing.
            removeCallbacks(mInnerRunnable)
            // Not null here, because mInnerRunnable is set whenever isStoping becomes false.
            mInnerRunnable!!.destroy()
            mInnerRunnable = null
        }
    }

    /**
     * Called by InnerTimer on each tick. It moves one page with animation and posts the same timer
     * again, which forms the loop. When stopped, it returns without posting, which ends the chain.
     */
    override fun play() {
        if (!isStoping && mInnerRunnable != null) {
            setCurrentItem(currentItem + 1, true)
            postDelayed(mInnerRunnable, interval)
        }
    }

    private class InnerTimer(autoPlay: AutoPlay?) : Runnable {
        /**
         * Weak reference, so a pending post does not strongly hold the pager through the timer.
         */
        private var refAutoPlay: Reference<AutoPlay?>? = WeakReference(autoPlay)

        /**
         * After destroy, run does nothing, so any tick that still fires is ignored.
         */
        fun destroy() {
            refAutoPlay?.also {
                it.clear()
            }
            refAutoPlay = null
        }

        override fun run() {
            if (refAutoPlay != null && refAutoPlay!!.get() != null) {
                refAutoPlay!!.get()?.play()
            }
        }
    }

    class BannerAdapter(activity: Context, list: List<BaseAdModel>, private val outerClickListener: OutterClickListener?) : PagerAdapter() {
        private val refActivity = WeakReference(activity)
        private val itemList: MutableList<BaseAdModel>

        // 用陣列儲存住 page view 的 reference, 將來要取出 page view 做畫面處理時需要用到
        private val mPageReferences = SparseArray<View>()

        /**
         * With any items it reports MAX_COUNT pages, so swiping seldom reaches an end. An empty
         * list reports 0, so instantiateItem, which divides by the list size, is never called.
         */
        override fun getCount(): Int {
            return if (itemList.isEmpty()) {
                0
            } else {
                Constant.MAX_COUNT
            }
        }

        override fun isViewFromObject(view: View, objet: Any): Boolean {
            return view === objet
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Maps the page position to a real item by modulo. For example, with 3 items, position
            // 7 shows item 1.
            val bannerAdModel = itemList[position % itemList.size]
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.cp_view_banner_item, container, false)
            val context = refActivity.get()
            // Data is bound only when the held context is still an Activity; otherwise the page is
            // added with its layout unbound.
            if (context is Activity) {
                val viewGroup = view as ViewGroup
                val iconView = ViewUtil.findViewByIdWithViewGroup(viewGroup, R.id.id_img_user) as ImageView
                // Image loading is skipped for a finishing Activity, but the text fields are still
                // filled.
                if (!isNullOrFinished(context)) {
                    val imageUrlDef = bannerAdModel.imageUrl
                    if (!imageUrlDef.isNullOrEmpty()) {
                        iconView.loadCircleImage(
                            bannerAdModel.imageUrl,
                            context.takeDrawable(R.drawable.cp_big_gift_giver_default),
                            context.takeDrawable(R.drawable.cp_big_gift_giver_default)
                        )
                    }
                }
                val nameView = ViewUtil.findViewByIdWithViewGroup(viewGroup, R.id.id_tv_name) as TextView
                val jobNameView = ViewUtil.findViewByIdWithViewGroup(viewGroup, R.id.id_tv_job_name) as TextView
                val corpNameView = ViewUtil.findViewByIdWithViewGroup(viewGroup, R.id.id_tv_corp_name) as TextView
                nameView.text = bannerAdModel.getLine1()
                jobNameView.text = bannerAdModel.getLine2()
                corpNameView.text = bannerAdModel.getLine3()
            }
            // The listener gets the page position, not the list index. With 3 items, position 7
            // must be taken modulo realCount to get 1.
            view.setOnClickListener(InnerClickListener(position, bannerAdModel, outerClickListener))
            container.addView(view)
            // Keyed by page position, so getPageView finds the view only while it is attached;
            // destroyItem removes the entry.
            mPageReferences.put(position, view)
            return view
        }

        private fun isNullOrFinished(activity: Activity?): Boolean {
            return activity == null || activity.isFinishing
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            container.removeView(view)
            mPageReferences.remove(position)
        }

        // 取得實際個數
        val realCount: Int
            get() = itemList.size

        // 取得 view reference
        fun getPageView(position: Int): View? {
            // Null for any position that is not currently instantiated.
            return mPageReferences[position]
        }

        private class InnerClickListener(
            private val position: Int,
            private val bannerAdModel: BaseAdModel,
            outerClickListener: OutterClickListener?
        ) : View.OnClickListener {
            /**
             * Weak reference, so a page view does not keep the outer listener alive. Once that
             * listener is collected, clicks do nothing.
             */
            private val refOuterClickListener =
                WeakReference(outerClickListener)

            override fun onClick(view: View) {
                refOuterClickListener.get()
                    ?.onClick(view, position, bannerAdModel)
            }

        }

        init {
            // Copies the input list, so later changes to the caller's list do not reach the
            // adapter.
            itemList = Collections.synchronizedList(ArrayList(list))
        }
    }


    /**
     * Receives clicks on banner pages, with the page position and the bound model.
     */
    interface OutterClickListener {
        fun onClick(view: View, position: Int, bannerAdModel: BaseAdModel)
    }
}
