/*
 * Shows a header of image ads, either as an auto-advancing slider or as a single static image. It
 * reports clicks and first-time views through listener setters that can be chained.
 * setPrimaryBanner installs a new BannerSliderAdapter, decides from the list size whether slides
 * loop, and registers the slider listeners again; those listeners read ads from the current
 * adapter. Each ad's view is reported once, tracked in mViewHistory until that set is cleared, and
 * repeat clicks are dropped by a timestamp lock. Callers drive the slider timer from outside with
 * startBanner, pauseBanner and stopBanner.
 */
package com.m104.presentation.feature.recommend.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.annimon.stream.Stream
import com.m104.presentation.R
import com.m104.presentation.customview.view.TopMirrorImageView
import com.m104.presentation.databinding.ViewBannerAdHeaderBinding
import com.m104.presentation.extension.dpToPx
import com.m104.presentation.feature.bannerslider.SlideType
import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder
import com.m104.presentation.model.BaseAdModel
import java.util.Collections
import java.util.HashSet

class AdBannerHeaderView : ConstraintLayout, DefaultLifecycleObserver {
    /**
     * Set by initComponents, which every constructor calls; reading binding while this is null
     * throws.
     */
    private var _binding: ViewBannerAdHeaderBinding? = null
    private val binding: ViewBannerAdHeaderBinding
        get() = _binding!!

    /**
     * Starts empty so the slider already has an adapter in onFinishInflate; setPrimaryBanner
     * replaces it, and the listeners read whichever adapter is current.
     */
    private var mAdapter = BannerSliderAdapter(emptyList())
    private var mPrimaryBannerClickCallback: ((BaseAdModel) -> Boolean)? = null
    private var mPrimaryBannerViewCallback: ((BaseAdModel) -> Boolean)? = null
    private var mPrimaryStaticCallback: Runnable? = null

    /**
     * Ads already passed to the view callback; membership follows BaseAdModel equality, and
     * resetViewHistory empties it.
     */
    private val mViewHistory: MutableSet<BaseAdModel> = HashSet()
    /**
     * Last slide position handled by the change listener; Int.MIN_VALUE means none yet, so
     * startBanner has no slide to restore.
     */
    private var mPrevBannerPosition = Int.MIN_VALUE
    /**
     * Time of the last accepted click, compared against mClickLockTimeMillis to drop fast repeat
     * taps.
     */
    private var mBannerClickTimestamp: Long = 0
    private var mClickLockTimeMillis: Int = CLICK_LOCK_TIME_MILLIS
    private var mBannerModelList: List<BaseAdModel> = emptyList()

    constructor(context: Context) : super(context) {
        initComponents(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : super(context, attrs) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    private fun initAttrs(
        context: Context,
        attrs: AttributeSet?,
    ) {
    }

    private fun initComponents(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        _binding = ViewBannerAdHeaderBinding.inflate(inflater, this)
    }

    private fun setBannerListeners() {
        binding.sliderBanner.setOnSlideClickListener { position ->
            val currentTime = System.currentTimeMillis()
            // The comparison is strict. With the 2000 ms default and a last click at 10000, a tap
            // at 12000 is dropped and one at 12001 passes; a dropped tap leaves the timestamp as
            // it was, so it does not extend the lock.
            if (currentTime - mBannerClickTimestamp > mClickLockTimeMillis) {
                mBannerClickTimestamp = currentTime
                mAdapter?.let { adapter ->
                    val bannerList = adapter.baseAdModelList
                    // With one banner the slider position is ignored and the first ad is passed.
                    val targetPosition = if (bannerList.size > 1) position else 0
                    mPrimaryBannerClickCallback?.invoke(bannerList[targetPosition])
                }
            }
        }

        binding.sliderBanner.setSlideChangeListener { currentPosition ->
            if (mPrevBannerPosition != currentPosition) {
                mPrevBannerPosition = currentPosition
                mAdapter?.let {
                    val adModelList = it.baseAdModelList
                    if (currentPosition >= 0 && currentPosition < adModelList.size) {
                        adModelList[currentPosition].let { bannerData ->
                            if (!mViewHistory.contains(bannerData)) {
                                mViewHistory.add(adModelList[currentPosition])
                                mPrimaryBannerViewCallback?.invoke(bannerData)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Changes the click lock window, in milliseconds as measured by System.currentTimeMillis.
     */
    fun setClickLockTimeMillis(timeInMillis: Int) {
        mClickLockTimeMillis = timeInMillis
    }

    /**
     * The framework calls this after inflating the view from XML. It fixes the container height,
     * attaches the initial adapter with looping off, and wires the slider and static banner
     * listeners.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.bannerContainer.layoutParams?.height = 188.dpToPx()

        binding.sliderBanner.let {
            it.setInterval(BANNER_INTERVAL)
            it.setAdapter(mAdapter)
            it.setLoopSlides(false)
        }

        setBannerListeners()
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray))

        binding.staticBanner.setOnClickListener {
            mPrimaryStaticCallback?.run()
        }
    }

    /**
     * Drops ads whose imageUrl is null or empty and turns a null list into an empty one, so every
     * slide has an image to load.
     */
    private fun ensureDataList(dataList: List<BaseAdModel>?): List<BaseAdModel> =
        dataList?.let {
            Stream.of(it)
                .filter { data -> !TextUtils.isEmpty(data.imageUrl) }
                .toList()
        } ?: emptyList()

    fun startShimmer() {
        binding.shimmerContainer.showShimmer(true)
    }

    fun stopShimmer() {
        // Stops the shimmer animation and also hides its overlay.
        binding.shimmerContainer.stopShimmer()
        binding.shimmerContainer.hideShimmer()
    }

    fun resetViewHistory() {
        mViewHistory.clear()
    }

    /**
     * An empty list shows the static banner and returns early, leaving mBannerModelList and the
     * adapter as they were. One banner is shown without looping and its view is reported at once;
     * two or more banners loop.
     */
    fun setPrimaryBanner(dataList: List<BaseAdModel>) {
        binding.bannerMask.visibility = VISIBLE
        if (dataList.isEmpty()) {
            binding.sliderBanner.let { slider ->
                slider.setLoopSlides(false)
                slider.visibility = GONE
            }
            binding.staticBanner.visibility = VISIBLE
            return
        } else {
            // Wrapped read-only for triggerViewEvent; the wrapper still reflects later changes the
            // caller makes to dataList.
            mBannerModelList = Collections.unmodifiableList(dataList)
        }
        binding.staticBanner.visibility = GONE
        mViewHistory.clear()

        if (dataList.size == 1) {
            binding.sliderBanner.setLoopSlides(false)
            triggerViewEvent(0)
        } else {
            binding.sliderBanner.setLoopSlides(true)
        }
        binding.sliderBanner.visibility = VISIBLE
        mAdapter = BannerSliderAdapter(dataList)
        binding.sliderBanner.setAdapter(mAdapter)
        // Sets the slider listeners here as well, which also covers a view built in code, where
        // the framework does not call onFinishInflate.
        setBannerListeners()
    }

    /**
     * Shows an empty gray placeholder in place of the slider and hides the mask; the adapter and
     * view history are left untouched.
     */
    fun enableErrorBanner() {
        binding.run {
            staticBanner.visibility = VISIBLE
            staticBanner.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray))
            staticBanner.scaleType = ImageView.ScaleType.CENTER_INSIDE
            staticBanner.setImageDrawable(null)
            bannerMask.visibility = INVISIBLE
            sliderBanner.setLoopSlides(false)
            sliderBanner.visibility = GONE
        }
    }

    /**
     * Shows a fixed drawable instead of the slider, with the mask visible.
     */
    fun setStaticBannerRes(resId: Int) {
        binding.run {
            staticBanner.visibility = VISIBLE
            sliderBanner.setLoopSlides(false)
            sliderBanner.visibility = GONE
            bannerMask.visibility = VISIBLE
            staticBanner.setImageResource(resId)
        }
    }

    /**
     * These setters return this so calls can be chained; passing null removes the callback.
     */
    fun primaryStaticBannerListener(listener: Runnable?): AdBannerHeaderView {
        mPrimaryStaticCallback = listener
        return this
    }

    fun primaryBannerViewListener(listener: ((BaseAdModel) -> Boolean)?): AdBannerHeaderView {
        mPrimaryBannerViewCallback = listener
        return this
    }

    fun primaryBannerClickListener(listener: ((BaseAdModel) -> Boolean)?): AdBannerHeaderView {
        mPrimaryBannerClickCallback = listener
        return this
    }

    private fun triggerViewEvent(position: Int) {
        // Copies mBannerModelList, then reports the ad at position only if that index exists and
        // the ad is not yet in the history; an empty list does nothing.
        List(mBannerModelList.size) { mBannerModelList[it] }
            .let { dataList ->
                if (dataList.size > position) {
                    dataList[position].run {
                        if (!mViewHistory.contains(this)) {
                            mPrimaryBannerViewCallback?.invoke(this)
                            mViewHistory.add(this)
                        }
                    }
                }
            }
    }

    //region LifecycleOwner
    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    /**
     * Restores the normal interval after pauseBanner and goes back to the last slide seen, if any.
     * It then reports the first banner, which the history keeps from being counted twice.
     */
    fun startBanner() {
        binding.sliderBanner.setInterval(BANNER_INTERVAL)
        if (mPrevBannerPosition >= 0) {
            binding.sliderBanner.setSelectedSlide(mPrevBannerPosition)
        }
        triggerViewEvent(0)
    }

    fun pauseBanner() {
        // Pushes auto-advance out by setting an Int.MAX_VALUE interval instead of calling
        // stopTimer; startBanner resumes it by restoring BANNER_INTERVAL.
        binding.sliderBanner.setInterval(Int.MAX_VALUE)
    }

    fun stopBanner() {
        binding.sliderBanner.stopTimer()
    }

    fun release() {
        // Detaches the adapter from the slider, while mAdapter keeps its reference.
        binding.sliderBanner.setAdapter(null)
    }
    //endregion

    class BannerSliderAdapter(val baseAdModelList: List<BaseAdModel>) : SliderAdapter() {
        override fun getItemCount(): Int {
            return baseAdModelList.size
        }

        /**
         * Every ad is shown as a top-mirror image slide.
         */
        override fun getSlideType(position: Int): SlideType {
            return SlideType.IMAGE_TOP_MIRROR
        }

        override fun onBindImageSlide(
            position: Int,
            viewHolder: ImageSlideViewHolder,
        ) {
            // Out-of-range positions bind nothing; ads are scaled with FIT_END.
            if (position >= 0 && position < baseAdModelList.size) {
                viewHolder.imageView.scaleType = ImageView.ScaleType.FIT_END
                viewHolder.bindImageSlide(baseAdModelList[position].imageUrl)
            }
        }

        override fun onViewRecycled(viewHolder: ImageSlideViewHolder) {
            super.onViewRecycled(viewHolder)
            // Mirror state is cleared only when the holder's image view is a TopMirrorImageView.
            if (viewHolder.imageView is TopMirrorImageView) {
                (viewHolder.imageView as TopMirrorImageView).clearMirror()
            }
        }
    }

    companion object {
        private const val TAG_LOG = "AdBannerHeaderView"
        /**
         * Auto-advance interval passed to setInterval, and restored by startBanner.
         */
        private const val BANNER_INTERVAL = 5000
        /**
         * Default click lock in milliseconds, copied into mClickLockTimeMillis.
         */
        private const val CLICK_LOCK_TIME_MILLIS = 2000
    }
}
