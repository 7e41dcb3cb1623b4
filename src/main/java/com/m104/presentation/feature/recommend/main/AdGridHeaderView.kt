/*
 * A header view for a recommendation grid that shows up to two kinds of mini banner and up to four
 * premium ad slots, all from one inflated binding. Callers pass ad lists through the set methods
 * and register callbacks through the chainable listener methods. Only one mini banner is visible
 * at a time. The sliding banner runs auto-scroll, which follows window visibility and the
 * lifecycle events this view observes. The list-style banner B gets its adapter only when the
 * startup preference and a remote-config test both allow it at inflate time.
 */
package com.m104.presentation.feature.recommend.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.m104.presentation.R
import com.m104.presentation.databinding.ViewGridAdHeaderBinding
import com.m104.presentation.feature.bannerslider.adapters.SliderAdapter
import com.m104.presentation.feature.bannerslider.viewholder.ImageSlideViewHolder
import com.m104.presentation.manager.PrefManager
import com.m104.presentation.manager.model.StartupPrefEvent
import com.m104.presentation.model.BaseAdModel
import com.m104.presentation.util.firebase.FirebaseRemoteConfigHelper
import com.m104.presentation.view.decoration.AdSpaceItemDecoration
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * All three constructors run initComponents, so the binding and the startup preference exist
 * before onFinishInflate reads them.
 */
class AdGridHeaderView : ConstraintLayout, DefaultLifecycleObserver {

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

    private var _binding: ViewGridAdHeaderBinding? = null
    /**
     * Throws IllegalStateException if initComponents returned early because no LayoutInflater was
     * found, so every binding access assumes inflation succeeded.
     */
    private val binding get() = checkNotNull(_binding)

    private var startupPrefEvent: StartupPrefEvent? = null

    private fun initComponents(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater ?: return
        // Read once at construction, so a preference changed later does not affect which banner
        // setup onFinishInflate chooses.
        startupPrefEvent = PrefManager.lastStartupPref
        _binding = ViewGridAdHeaderBinding.inflate(inflater, this)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
    }

    /**
     * Defaults to CLICK_LOCK_TIME_MILLIS, 2000 ms, until setClickLockTimeMillis replaces it.
     */
    private var mClickLockTimeMillis = CLICK_LOCK_TIME_MILLIS
    fun setClickLockTimeMillis(timeInMillis: Int) {
        mClickLockTimeMillis = timeInMillis
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray))
        // The banner B recycler is set up only for a full-time role with the test flag on;
        // otherwise miniBannerBAdapter stays null.
        startupPrefEvent?.let {
            if (it.isRoleFullTime) {
                // 全職求職
                if (FirebaseRemoteConfigHelper.isFindJobMarketingADABTestEnable()) {
                    initMiniBannerB()
                }
            }
        }
    }

    private fun initMiniBannerB() {
        binding.miniBannerB.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.miniBannerB.addItemDecoration(
            AdSpaceItemDecoration(
                resources.getDimension(R.dimen.dimen_4dp).toInt(),
                0
            )
        )
        // Disabling the item animator avoids change animations when updateDataSet swaps the whole
        // list.
        binding.miniBannerB.itemAnimator = null
        // Created with no items; setMiniBannerB fills it later.
        miniBannerBAdapter = FlexibleAdapter(null, mMiniBannerBAdClickListener, true)
        binding.miniBannerB.adapter = miniBannerBAdapter
    }

    /**
     * Showing this banner always hides banner B, and the gap is visible only while a banner is. An
     * empty or null list also stops auto-scroll so a hidden slider does not keep paging.
     */
    fun setMiniBanner(baseModelList: List<BaseAdModel>?) {
        if (baseModelList.isNullOrEmpty()) {
            binding.miniBanner.visibility = View.GONE
            binding.miniBanner.disableAutoScroll()
            binding.miniBannerB.visibility = View.GONE
            binding.miniBannerGap.visibility = View.GONE
        } else {
            binding.miniBannerGap.visibility = View.VISIBLE
            binding.miniBannerB.visibility = View.GONE
            binding.miniBanner.visibility = View.VISIBLE
            // Listeners are re-attached on each call, so callbacks registered before the data
            // arrived still reach the slider.
            binding.miniBanner.clickListener(mMiniBannerAdClickCallback)
            binding.miniBanner.viewListener(mMiniBannerAdViewCallback)
            binding.miniBanner.setAdList(baseModelList)
            binding.miniBanner.enableAutoScroll()
        }
    }

    /**
     * With no adapter (banner B was never set up), the views still switch to banner B but no items
     * are loaded, leaving the list empty.
     */
    fun setMiniBannerB(baseModelList: List<BaseAdModel>?) {
        if (baseModelList.isNullOrEmpty()) {
            binding.miniBanner.visibility = View.GONE
            binding.miniBannerB.visibility = View.GONE
            binding.miniBannerGap.visibility = View.GONE
        } else {
            binding.miniBannerGap.visibility = View.VISIBLE
            binding.miniBanner.visibility = View.GONE
            binding.miniBannerB.visibility = View.VISIBLE
            val miniBannerBAdapter = miniBannerBAdapter ?: return
            val models = mutableListOf<IFlexible<*>>()
            baseModelList.forEach { baseAdModel ->
                models.add(MiniBannerItemViewModel(baseAdModel))
            }
            miniBannerBAdapter.updateDataSet(models)
            // Scrolls back to the first card so a refreshed list does not keep the old scroll
            // offset.
            binding.miniBannerB.smoothScrollToPosition(0)
        }
    }

    private var miniBannerBAdapter: FlexibleAdapter<IFlexible<*>>? = null
    /**
     * Reports a 1-based position; a tap on the first card calls the callback with 1. It returns
     * false so the adapter leaves the item's activation unchanged.
     */
    private val mMiniBannerBAdClickListener = FlexibleAdapter.OnItemClickListener { _, position ->
        if (mMiniBannerBAdClickCallback != null && miniBannerBAdapter != null) {
            val item = miniBannerBAdapter?.getItem(position)
            if (item is MiniBannerItemViewModel) {
                mMiniBannerBAdClickCallback?.invoke(position + 1, item.adModel)
            }
        }

        return@OnItemClickListener false
    }

    /**
     * Only the first four models map to slots; a fifth and later are ignored. Slots past the list
     * size are not hidden here: a two-item list shows premiumAd1 and premiumAd2 numbered 1 and 2
     * and leaves premiumAd3 and premiumAd4 as they were.
     */
    fun setPremiumAd(baseModelList: List<BaseAdModel>?) {
        if (baseModelList.isNullOrEmpty()) {
            binding.premiumAdHolder.visibility = View.GONE
        } else {
            binding.premiumAdHolder.visibility = View.VISIBLE
            val size = baseModelList.size
            for (i in 0 until size) {
                val adModel = baseModelList[i]
                when (i) {
                    0 -> setPremiumView(i + 1, adModel, binding.premiumAd1, binding.premiumAd1Text, binding.premiumAd1Icon)
                    1 -> setPremiumView(i + 1, adModel, binding.premiumAd2, binding.premiumAd2Text, binding.premiumAd2Icon)
                    2 -> setPremiumView(i + 1, adModel, binding.premiumAd3, binding.premiumAd3Text, binding.premiumAd3Icon)
                    3 -> setPremiumView(i + 1, adModel, binding.premiumAd4, binding.premiumAd4Text, binding.premiumAd4Icon)
                }
            }
        }
    }

    private fun setPremiumView(number: Int, adModel: BaseAdModel, premiumAdView: View, textView: TextView, imageView: ImageView) {
        premiumAdView.visibility = View.VISIBLE
        textView.text = adModel.getTitle()
        // Any URL starting with "http", including https, goes through Glide; anything else shows
        // the error drawable directly.
        if (adModel.imageUrl.startsWith("http")) {
            Glide.with(imageView)
                .load(adModel.imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.ic_pic_error_img))
                .into(imageView)
        } else {
            imageView.setImageResource(R.drawable.ic_pic_error_img)
        }

        // The click callback is read when the tap happens, so a listener registered after binding
        // still receives clicks with the slot number.
        premiumAdView.setOnClickListener {
            mPremiumAdClickCallback?.let {
                it.invoke(number, adModel)
            }
        }

        // 在發生顯示的時候
        mPremiumAdViewCallback?.invoke(adModel)
    }

    fun pauseBanner() {}

    fun startBanner() {}

    /**
     * Called from onDestroy; it only stops the slider's auto-scroll.
     */
    fun releaseBanner() {
        binding.miniBanner.disableAutoScroll()
    }

    /**
     * Stored only; it takes effect the next time setPremiumAd binds the slots.
     */
    fun premiumAdViewListener(listener: ((BaseAdModel) -> Boolean)?): AdGridHeaderView {
        mPremiumAdViewCallback = listener
        return this
    }

    fun premiumAdClickListener(listener: ((Int, BaseAdModel) -> Boolean)?): AdGridHeaderView {
        mPremiumAdClickCallback = listener
        return this
    }

    /**
     * Passed to the slider right away as well as kept for later setMiniBanner calls.
     */
    fun miniBannerAdViewListener(listener: ((BaseAdModel) -> Boolean)?): AdGridHeaderView {
        mMiniBannerAdViewCallback = listener
        binding.miniBanner.viewListener(mMiniBannerAdViewCallback)
        return this
    }

    fun miniBannerAdClickListener(listener: ((BaseAdModel) -> Boolean)?): AdGridHeaderView {
        mMiniBannerAdClickCallback = listener
        binding.miniBanner.clickListener(mMiniBannerAdClickCallback)
        return this
    }

    /**
     * Stored for the internal click listener and also added to the adapter when one exists; with
     * no adapter, only the stored copy is kept.
     */
    fun miniBannerBAdClickListener(listener: ((Int, BaseAdModel) -> Boolean)?): AdGridHeaderView {
        mMiniBannerBAdClickCallback = listener
        miniBannerBAdapter?.addListener(listener)
        return this
    }

    override fun onResume(owner: LifecycleOwner) {
        startBanner()
    }

    override fun onPause(owner: LifecycleOwner) {
        pauseBanner()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        releaseBanner()
    }

    /**
     * When the window becomes visible, the slider first records a page view and then resumes
     * scrolling; any other visibility pauses it.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            binding.miniBanner.knockPageViewed()
            binding.miniBanner.startScroll()
        } else {
            binding.miniBanner.pauseScroll()
        }
    }

    private val mViewHistory = mutableSetOf<BaseAdModel>()
    private var mPremiumAdViewCallback: ((BaseAdModel) -> Boolean)? = null
    private var mPremiumAdClickCallback: ((Int, BaseAdModel) -> Boolean)? = null
    private var mMiniBannerAdViewCallback: ((BaseAdModel) -> Boolean)? = null
    private var mMiniBannerAdClickCallback: ((BaseAdModel) -> Boolean)? = null
    private var mMiniBannerBAdClickCallback: ((Int, BaseAdModel) -> Boolean)? = null

    /**
     * Feeds the slider one image per ad, in list order.
     */
    class BannerSliderAdapter(
        private val baseAdModelList: List<BaseAdModel>
    ) : SliderAdapter() {
        override fun getItemCount(): Int = baseAdModelList.size
        override fun onBindImageSlide(position: Int, viewHolder: ImageSlideViewHolder) {
            // Guards against positions outside the list, which would otherwise throw on indexing.
            if (position !in baseAdModelList.indices) {
                return
            }
            // FIT_XY stretches each image to fill the slide, ignoring its aspect ratio.
            viewHolder.imageView.scaleType = ImageView.ScaleType.FIT_XY
            viewHolder.bindImageSlide(baseAdModelList[position].imageUrl)
        }
    }

    companion object {
        private const val TAG_LOG = "AdGridHeaderView"

        private const val CLICK_LOCK_TIME_MILLIS = 2000 // 2s
        private const val BANNER_INTERVAL = 5000 // 5s
    }
}
