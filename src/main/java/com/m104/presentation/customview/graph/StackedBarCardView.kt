/*
 * Wraps a stacked bar view in a card with a title, a description and an expand bar that shows or
 * hides the chart. Each constructor reads the XML attributes into the direction and animation
 * fields and then inflates the layout. onFinishInflate copies those fields to the inner bar view
 * and wires the expand bar to toggleExpand. setData feeds the bar view and switches between a
 * no-data look and the normal look. toggleExpand, setExpand and isExpandable all work from the bar
 * view's visibility and data, and report changes to the listener given by setToggleListener.
 */
package com.m104.presentation.customview.graph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.m104.presentation.R
import com.m104.presentation.customview.graph.model.GraphSummary
import com.m104.presentation.databinding.GgraphStackedBarCardViewBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.visible

/**
 * 堆疊長條圖 + 卡片，可展開或收合圖表
 */
class StackedBarCardView : FrameLayout, CardExpandable {
    companion object {
        /** 資料排列方式 - 垂直 */
        private const val DIRECTION_VERTICAL = 0

        /** 資料排列方式 - 水平 */
        private const val DIRECTION_HORIZONTAL = 1
    }

    private var _binding: GgraphStackedBarCardViewBinding? = null
    /**
     * Throws if read before initComponents has run; every constructor calls it, so the binding is
     * set once construction finishes.
     */
    private val binding: GgraphStackedBarCardViewBinding get() = _binding!!

    /**
     * Kept so setData can restore the caller's description after an empty data set has replaced
     * the text with the no-data message.
     */
    private var desc: String? = null

    /** 此元件的條圖排列方式 */
    private var direction: Int = DIRECTION_VERTICAL

    /**
     * 此元件的每一個 BarEntry 是否長出動態特效
     */
    var isAnimationEnabled = false
        private set

    /**
     * 此元件的每一個 BarEntry 長出後是否漸變
     */
    var isAppearAnimationEnabled = false
        private set

    /**
     * 是否啟用消失動畫
     */
    var isDismissAnimationEnabled = false
        private set

    /**
     * Set by setToggleListener; while it is null, expand changes are still applied but nobody is
     * notified.
     */
    private var toggleListener: ToggleListener? = null

    /**
     * Without attributes the field defaults stay in place: vertical direction and all three
     * animation flags false.
     */
    constructor(context: Context) : super(context) {
        initComponents(context)
        // Not inflated from XML, so the inflation callback never runs; apply its setup here.
        onFinishInflate()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttrs(context, attrs)
        initComponents(context)
    }

    /**
     * Attributes missing from the XML default to horizontal direction and to true for every
     * animation flag. The typed array is recycled only after all the reads are done.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.StackedBarCardView, 0, 0).apply {
            direction = getInt(R.styleable.StackedBarCardView_direction, DIRECTION_HORIZONTAL)

            isAnimationEnabled = getBoolean(
                R.styleable.StackedBarCardView_isAnimationEnabled,
                true
            )

            isAppearAnimationEnabled = getBoolean(
                R.styleable.StackedBarCardView_isAnimationEnabled,
                true
            )

            isDismissAnimationEnabled = getBoolean(
                R.styleable.StackedBarCardView_isDismissAnimationEnabled,
                true
            )

            recycle()
        }
    }

    private fun initComponents(context: Context) {
        val inflater = LayoutInflater.from(context)
        _binding = GgraphStackedBarCardViewBinding.inflate(inflater, this)
    }

    /**
     * Runs after inflation from XML, once the child views exist. The icon and separator are
     * matched to the bar view's starting visibility: GONE gets the down arrow and no line, and any
     * other value gets the up arrow and the line.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (binding.ggraphBlockBarView.visibility == View.GONE) {
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
            binding.ggraphSeparateLine.gone()
        } else {
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
            binding.ggraphSeparateLine.visible()
        }

        binding.ggraphExpandBar.setOnClickListener { toggleExpand() }

        binding.ggraphBlockBarView.setAnimationEnabled(isAnimationEnabled)
        binding.ggraphBlockBarView.setAppearAnimationEnabled(isAppearAnimationEnabled)
        binding.ggraphBlockBarView.setDismissAnimationEnabled(isDismissAnimationEnabled)
        binding.ggraphBlockBarView.setDirection(direction)
    }

    /**
     * The data always goes to the bar view first, so toggleExpand and isExpandable see the new
     * entries. An empty list collapses the chart, makes the icon invisible while keeping its
     * space, and grays out the title and the no-data message. A non-empty list restores the icon,
     * the stored description and the colors, but leaves the chart's expanded or collapsed state as
     * it was.
     */
    fun setData(graphData: GraphSummary) {
        binding.ggraphBlockBarView.setData(graphData)
        if (graphData.graphEntryList.isEmpty()) {
            binding.ggraphBlockBarView.setVisibility(GONE)
            binding.ggraphExpandIcon.setVisibility(INVISIBLE)
            binding.ggraphDesc.setText(R.string.ggraph_no_analysis_data)
            binding.ggraphTitle.setTextColor(ContextCompat.getColor(context, R.color.third_gray))
            binding.ggraphDesc.setTextColor(ContextCompat.getColor(context, R.color.third_gray))
        } else {
            binding.ggraphExpandIcon.setVisibility(VISIBLE)
            binding.ggraphDesc.setText(desc)
            binding.ggraphTitle.setTextColor(ContextCompat.getColor(context, R.color.primary_gray))
            binding.ggraphDesc.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.secondary_gray
                )
            )
        }
    }

    fun setTitle(title: String) {
        binding.ggraphTitle.setText(title)
    }

    fun setDesc(desc: String) {
        this.desc = desc
        binding.ggraphDesc.setText(desc)
    }

    /**
     * Does nothing while the bar view holds no data. Otherwise it flips the bar view between
     * VISIBLE and GONE, swaps the arrow and separator to match, and always tells the listener the
     * new state, which is true when the chart is now expanded.
     */
    override fun toggleExpand() {
        if (binding.ggraphBlockBarView.getData().isNotEmpty()) {
            var isVisible = false
            if (binding.ggraphBlockBarView.visibility == GONE) {
                binding.ggraphBlockBarView.setVisibility(VISIBLE)
                binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
                binding.ggraphSeparateLine.visible()
                isVisible = true
            } else {
                binding.ggraphBlockBarView.setVisibility(GONE)
                binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
                binding.ggraphSeparateLine.gone()
            }

            toggleListener?.onToggle(this, isVisible)
        }
    }

    override fun setExpand(expand: Boolean) {
        setExpand(expand, false)
    }

    /**
     * Unlike toggleExpand, this applies the state even when there is no data. It notifies the
     * listener only when forceNotify is true; the one-argument overload passes false.
     */
    override fun setExpand(expand: Boolean, forceNotify: Boolean) {
        var isVisible = false
        if (expand) {
            binding.ggraphBlockBarView.setVisibility(VISIBLE)
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
            binding.ggraphSeparateLine.visible()
            isVisible = true
        } else {
            binding.ggraphBlockBarView.setVisibility(GONE)
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
            binding.ggraphSeparateLine.gone()
        }

        if (forceNotify) {
            toggleListener?.onToggle(this, isVisible)
        }
    }

    /**
     * Uses the same condition that guards toggleExpand, so it is true only when a toggle would
     * act.
     */
    override fun isExpandable() = binding.ggraphBlockBarView.getData().isNotEmpty()

    override fun setToggleListener(listener: ToggleListener) {
        toggleListener = listener
    }

    /**
     * 此元件的每一個 BarEntry 是否長出動態特效
     */
    fun setAnimationEnabled(animationEnabled: Boolean) {
        // Each setter stores the flag and forwards it at once, so changes made after
        // onFinishInflate still reach the bar view.
        isAnimationEnabled = animationEnabled
        binding.ggraphBlockBarView.setAnimationEnabled(animationEnabled)
    }

    /**
     * 此元件的每一個 BarEntry 長出後是否漸變
     */
    fun setAppearAnimationEnabled(appearAnimationEnabled: Boolean) {
        isAppearAnimationEnabled = appearAnimationEnabled
        binding.ggraphBlockBarView.setAppearAnimationEnabled(appearAnimationEnabled)
    }

    /**
     * 是否啟用消失動畫
     */
    fun setDismissAnimationEnabled(dismissAnimationEnabled: Boolean) {
        isDismissAnimationEnabled = dismissAnimationEnabled
        binding.ggraphBlockBarView.setDismissAnimationEnabled(dismissAnimationEnabled)
    }
}
