/*
 * Shows ads two per page in a horizontally paged banner with linked tab indicators, and can
 * advance pages on a timer. The ad list is copied here and into the private pager adapter, which
 * builds a two-cell page per position and forwards cell clicks to the click callback. Page
 * selection reports each ad on the new page to the view callback. Auto-scroll needs
 * enableAutoScroll before startScroll; touching the pager pauses the timer and lifting the finger
 * restarts it.
 */
package com.m104.presentation.feature.recommend.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewMiniBannerAdBinding
import com.m104.presentation.model.BaseAdModel
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import timber.log.Timber

/**
 * All three constructors inflate the layout; the pager, its adapter and its listeners are only set
 * up later in onFinishInflate.
 */
class MiniBannerView : FrameLayout {
    constructor(context: Context) : super(context) {
        initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
    }

    private var _binding: ViewMiniBannerAdBinding? = null
    private val binding get() = _binding!!

    private var mAdList = listOf<BaseAdModel>()
    private var mBannerAdapter: BannerAdapter? = null
    private var mViewCallback: ((BaseAdModel) -> Boolean)? = null
    private var mClickCallback: ((BaseAdModel) -> Boolean)? = null

    /**
     * Timer and task are created and cleared together; both null means no carousel is running.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null

    private fun initComponents(context: Context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)?.apply {
            // Inflated with this view as parent, so the layout's views become children of this
            // FrameLayout.
            _binding = ViewMiniBannerAdBinding.inflate(this, this@MiniBannerView)
        }
        elevation = 0f
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The adapter starts empty, so only setAdList calls made after inflation finishes reach
        // it.
        mBannerAdapter = BannerAdapter(context,
                null)
        binding.bannerContent.adapter = mBannerAdapter
        binding.bannerContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                knockPageViewed(position)
            }
        })

        // Pause auto scrolling while the user touches the pager
        binding.bannerContent.setOnTouchListener { v, motionEvent ->
            when (motionEvent.action) {
                // Down and move stop the carousel while the finger is on the pager; up and cancel
                // restart it, which only has effect when auto-scroll is enabled.
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_MOVE,
                -> pauseScroll()
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> startScroll()
            }
            // Returning false leaves the event unconsumed so the pager still handles swipes.
            return@setOnTouchListener false
        }

        binding.bannerTab.setupWithViewPager(binding.bannerContent)
        // Hides the tabs at first because the new adapter has no pages.
        updateTab()
    }

    /**
     * Tabs show only with two or more pages: three ads give two pages and a visible tab row, two
     * ads give one page and hidden tabs.
     */
    private fun updateTab() {
        binding.bannerTab.visibility = if ((mBannerAdapter?.count
                        ?: 0) > 1) View.VISIBLE else View.GONE
    }

    fun setAdList(list: List<BaseAdModel>?) {
        // A null list clears the local copy but returns before touching the adapter, so the pages
        // on screen stay as they were.
        if (list == null) {
            mAdList = listOf()
            return
        }

        mAdList = ArrayList(list)

        mBannerAdapter?.apply {
            setAdList(this@MiniBannerView.mAdList)
            updateTab()
        }
    }

    /**
     * Reports each ad on the currently shown page to the view callback; page p covers indices 2p
     * and 2p+1, so with three ads page 1 asks for indices 2 and 3, and the missing index 3 throws
     * and is only logged.
     */
    fun knockPageViewed() {
        if (mViewCallback != null) {
            for (i in 0 until BannerAdapter.ITEM_PER_PAGE) {
                try {
                    val item = mAdList.get(binding.bannerContent.currentItem * BannerAdapter.ITEM_PER_PAGE + i)
                    mViewCallback?.apply {
                        invoke(item)
                    }

                } catch (e: Exception) {
                    Timber.e(e, "BaseAdModel item %s not found", binding.bannerContent.currentItem * BannerAdapter.ITEM_PER_PAGE + i)
                }
            }
        }
    }

    /**
     * Same reporting as the public overload, but for the page index that onPageSelected passes in.
     */
    private fun knockPageViewed(page: Int) {
        if (mViewCallback != null) {
            for (i in 0 until BannerAdapter.ITEM_PER_PAGE) {
                try {
                    val item = mAdList.get(page * BannerAdapter.ITEM_PER_PAGE + i)

                    mViewCallback?.apply {
                        invoke(item)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "BaseAdModel item %s not found", page * BannerAdapter.ITEM_PER_PAGE + i)
                }

            }
        }
    }

    /**
     * Stored here for page-view reporting and handed to the adapter, which keeps its own copy.
     */
    fun viewListener(callback: ((BaseAdModel) -> Boolean)?) {
        mViewCallback = callback
        mBannerAdapter?.viewListener(callback)
    }

    fun clickListener(callback: ((BaseAdModel) -> Boolean)?) {
        mClickCallback = callback
        mBannerAdapter?.clickListener(callback)
    }

    /**
     * Advances one page and wraps to page 0 after the last; with four pages, page 3 goes to 0.
     * Without an adapter there is no wrap check.
     */
    fun next() {
        var nextIndx = binding.bannerContent.currentItem + 1

        if (mBannerAdapter != null && nextIndx >= mBannerAdapter!!.count) {
            nextIndx = 0
        }
        binding.bannerContent.setCurrentItem(nextIndx, true)
    }

    private var autoScroll = false
    fun enableAutoScroll() {
        autoScroll = true
    }

    fun disableAutoScroll() {
        autoScroll = false
        pauseScroll()
    }

    fun startScroll() {
        if (autoScroll) {
            // The null check prevents a second timer while one is running, since each touch
            // release calls this again.
            if (timer == null && timerTask == null) {
                timer = Timer()
                timerTask = object : TimerTask() {
                    override fun run() {
                        // TimerTask runs on the timer's background thread, so the page change is
                        // posted to the UI thread.
                        post {
                            next()
                        }
                    }
                }
                // First advance after 7000 ms, then every 7000 ms.
                timer?.schedule(timerTask, 7000L, 7000L)
            }
        }
    }

    /**
     * A cancelled Timer cannot schedule again, so both references are dropped and startScroll
     * builds fresh ones.
     */
    fun pauseScroll() {
        if (timer != null) {
            timer?.cancel()
            timer = null
        }
        if (timerTask != null) {
            timerTask?.cancel()
            timerTask = null
        }
    }

    /**
     * Maps each pager position to a two-ad page built from its own copy of the ad list.
     */
    private class BannerAdapter : PagerAdapter {

        private var mContext: Context
        private var mAdList = listOf<BaseAdModel>()
        private var mViewCallback: ((BaseAdModel) -> Boolean)? = null
        private var mClickCallback: ((BaseAdModel) -> Boolean)? = null

        constructor(context: Context, adList: List<BaseAdModel>?) {
            this.mContext = context
            mAdList = if (adList == null) listOf() else ArrayList(adList)
        }

        /**
         * Null clears the list without notifying, so the pager is not refreshed until another
         * change.
         */
        fun setAdList(list: List<BaseAdModel>?) {
            if (list == null) {
                mAdList = listOf()
                return
            }

            mAdList = ArrayList(list)
            notifyDataSetChanged()
        }

        fun viewListener(callback: ((BaseAdModel) -> Boolean)?) {
            mViewCallback = callback
        }

        fun clickListener(callback: ((BaseAdModel) -> Boolean)?) {
            mClickCallback = callback
        }

        /**
         * instantiateItem returns the page view itself, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(collection: ViewGroup, position: Int): Any {
            // Position p starts at ad 2p; with five ads, position 2 gets ad 4 and no second ad
            // because index 5 is past the end.
            val firstIndex = position * ITEM_PER_PAGE
            val secondIndex = firstIndex + 1
            val firstItem = mAdList[firstIndex]
            val secondItem = if (secondIndex >= mAdList.size) null else mAdList[secondIndex]
            val inflater = LayoutInflater.from(mContext)
            val layout = inflater.inflate(R.layout.item_mini_banner_ad, collection, false) as ViewGroup


            val cellRoot1 = layout.findViewById<ViewGroup>(R.id.banner_cell_1)!!
            val cellImage1 = layout.findViewById<ImageView>(R.id.cell_image_1)!!
            val cellTextTop1 = layout.findViewById<TextView>(R.id.cell_text_top_1)!!
            val cellTextBottom1 = layout.findViewById<TextView>(R.id.cell_text_bottom_1)!!

            val cellRoot2 = layout.findViewById<ViewGroup>(R.id.banner_cell_2)!!
            val cellImage2 = layout.findViewById<ImageView>(R.id.cell_image_2)!!
            val cellTextTop2 = layout.findViewById<TextView>(R.id.cell_text_top_2)!!
            val cellTextBottom2 = layout.findViewById<TextView>(R.id.cell_text_bottom_2)!!


            val options = RequestOptions()
                    .placeholder(R.drawable.bg_pic_error_img)
                    .error(R.drawable.bg_pic_error_img)

            Glide.with(cellImage1)
                    .setDefaultRequestOptions(options)
                    .load(firstItem.imageUrl)
                    .signature(ObjectKey("${hashCode()}_${firstItem.imageUrl}"))
                    .transform(CenterCrop(), RoundedCorners(mContext.resources.getDimension(R.dimen.dimen_4dp).toInt()))
                    .into(cellImage1)
            cellTextTop1.text = firstItem.getTitle()
            cellTextBottom1.text = firstItem.getLine2()

            if (secondItem != null) {
                cellRoot2.visibility = View.VISIBLE
                Glide.with(cellImage2)
                        .setDefaultRequestOptions(options)
                        .load(secondItem.imageUrl)
                        .signature(ObjectKey("${hashCode()}_${secondItem.imageUrl}"))
                        .transform(CenterCrop(), RoundedCorners(mContext.resources.getDimension(R.dimen.dimen_4dp).toInt()))
                        .into(cellImage2)
                cellTextTop2.text = secondItem.getTitle()
                cellTextBottom2.text = secondItem.getLine2()
            }else{
                // INVISIBLE rather than GONE keeps the empty cell's space in the layout.
                cellRoot2.visibility = View.INVISIBLE
            }

            cellRoot1.setOnClickListener {
                mClickCallback?.invoke(firstItem)
            }

            // The second cell gets a click listener only when it shows an ad.
            if (cellRoot2.visibility == View.VISIBLE) {
                cellRoot2.setOnClickListener {
                    if (mClickCallback != null && secondItem != null) {
                        mClickCallback?.apply {
                            this.invoke(secondItem)
                        }
                    }
                }
            }

            collection.addView(layout)
            return layout
        }

        override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
            collection.removeView(view as View)
        }

        // Two ads per page, the last page may hold a single ad
        override fun getCount(): Int {
            val totalItem = mAdList.size
            // Integer division plus one for an odd remainder: five ads give 2 + 1 = 3 pages, four
            // give 2.
            return (totalItem / ITEM_PER_PAGE) + if (totalItem % 2 != 0) 1 else 0
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so new
            // ads replace old views.
            return PagerAdapter.POSITION_NONE
        }

        companion object {
            const val ITEM_PER_PAGE = 2
        }

    }

    companion object {
        private const val CAROUSEL_INTERVAL_TIME = 7000
    }
}
