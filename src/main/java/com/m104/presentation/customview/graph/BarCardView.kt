/*
 * A collapsible card that wraps a bar chart with a title, a description, an expand icon and a
 * separator line. Attributes are read first, the layout is inflated into this frame, and
 * onFinishInflate then matches the icon and separator to the chart's visibility and passes
 * direction and animation flags to the chart. setData chooses one of three states (locked behind
 * login, empty, or showing data) and sets the header bar's click to match. The expanded state is
 * held only in the chart's visibility, which toggleExpand and setExpand read and change, telling a
 * registered ToggleListener.
 */
package com.m104.presentation.customview.graph

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.m104.presentation.R
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.databinding.GgraphBarCardViewBinding
import com.m104.presentation.extension.gone
import com.m104.presentation.extension.takeColor
import com.m104.presentation.extension.visible

class BarCardView : FrameLayout, CardExpandable {

    private var _binding: GgraphBarCardViewBinding? = null
    /**
     * Throws if read before initComponents assigns the binding; every constructor calls
     * initComponents, so it is set once construction ends.
     */
    private val binding get() = _binding!!

    /**
     * This vertical default survives only in the single-argument constructor, because initAttrs
     * overwrites it in the others.
     */
    private var direction: Int = DIRECTION_VERTICAL

    private var isAnimationEnabled: Boolean = false
    private var isAppearAnimationEnabled: Boolean = false
    private var isDismissAnimationEnabled: Boolean = false

    /**
     * Kept so setData can put the description back after a locked or empty state replaced its
     * text.
     */
    private var desc: String? = null

    private var toggleListener: ToggleListener? = null

    /**
     * Pixel height given to the chart when setDirection switches to vertical, read from a
     * dimension resource in initComponents.
     */
    private var defaultVerticalChartHeight: Int = 0

    constructor(context: Context) : super(context) {
        initComponents(context)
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

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        // Runs before initComponents, so these fields are set by the time onFinishInflate forwards
        // them to the chart; recycle releases the TypedArray afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.BarCardView, 0, 0).apply {
            // With no attribute given, direction falls back to horizontal here, unlike the field's
            // vertical default.
            direction = getInt(2, DIRECTION_HORIZONTAL)
            isAnimationEnabled = getBoolean(0, true)
            isAppearAnimationEnabled = getBoolean(1, true)
            isDismissAnimationEnabled =
                getBoolean(3, true)
            recycle()
        }
    }

    private fun initComponents(context: Context) {
        defaultVerticalChartHeight = context.resources.getDimension(R.dimen.dimen_180dp).toInt()
        // Passing this as root attaches the inflated views as children of this FrameLayout.
        _binding = GgraphBarCardViewBinding.inflate(LayoutInflater.from(context), this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The icon and separator follow the chart visibility set in the layout: a gone chart gets
        // the down icon and no line.
        if (binding.ggraphBarView.visibility == View.GONE) {
            binding.ggraphSeparateLine.gone()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
        } else {
            binding.ggraphSeparateLine.visible()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
        }

        binding.ggraphBarView.isAnimationEnabled = isAnimationEnabled
        binding.ggraphBarView.isAppearAnimationEnabled = isAppearAnimationEnabled
        binding.ggraphBarView.isDismissAnimationEnabled = isDismissAnimationEnabled
        binding.ggraphBarView.setDirection(direction)

        if (direction == DIRECTION_VERTICAL) {
            binding.ggraphBarView.setNestedScrollingEnabled(false)
        } else {
            binding.ggraphBarView.setNestedScrollingEnabled(false)
        }
    }

    fun setData(
        graphEntries: List<GraphEntry>,
        callback: ChartBarCallback,
        isLockToLogin: Boolean,
        isExpand: Boolean
    ) {
        // Entries reach the chart in every branch, so toggleExpand and isExpandable see them even
        // when the chart is hidden.
        binding.ggraphBarView.setData(graphEntries, callback)
        // Lock is checked before emptiness, so a locked card with no entries still shows the login
        // prompt, and tapping the header calls onClickLogin instead of toggling.
        if (isLockToLogin) {
            binding.unlockTextView.visible()
            binding.ggraphBarView.gone()
            binding.ggraphExpandIcon.gone()
            binding.ggraphDesc.setText(context.getString(R.string.log_in_to_unlock_full_analysis))
            binding.ggraphTitle.setTextColor(context.takeColor(R.color.primary_gray))
            binding.ggraphDesc.setTextColor(context.takeColor(R.color.secondary_gray))
            binding.ggraphExpandBar.setOnClickListener { callback.onClickLogin() }
        } else if (graphEntries.isEmpty()) {
            binding.ggraphBarView.gone()
            binding.ggraphExpandIcon.gone()
            binding.unlockTextView.gone()
            binding.ggraphDesc.setText(context.getString(R.string.ggraph_no_analysis_data))
            binding.ggraphTitle.setTextColor(context.takeColor(R.color.third_gray))
            binding.ggraphDesc.setTextColor(context.takeColor(R.color.third_gray))
            binding.ggraphExpandBar.setOnClickListener { toggleExpand() }
        } else {
            binding.ggraphExpandIcon.visible()
            binding.unlockTextView.gone()
            // Uses the form without forceNotify, so binding data never triggers the toggle
            // listener.
            setExpand(isExpand)
            // desc stays null if setDesc was never called.
            binding.ggraphDesc.setText(desc)
            binding.ggraphTitle.setTextColor(context.takeColor(R.color.primary_gray))
            binding.ggraphDesc.setTextColor(context.takeColor(R.color.secondary_gray))
            binding.ggraphExpandBar.setOnClickListener { toggleExpand() }
        }
    }

    fun setDirection(direction: Int) {
        this.direction = direction
        binding.ggraphBarView.setDirection(direction)
        // The cast means the chart's parent in the layout must be a LinearLayout, or this throws
        // ClassCastException.
        if (direction == DIRECTION_HORIZONTAL) {
            (binding.ggraphBarView.layoutParams as LinearLayout.LayoutParams).height =
                LinearLayout.LayoutParams.WRAP_CONTENT
        } else {
            (binding.ggraphBarView.layoutParams as LinearLayout.LayoutParams).height =
                defaultVerticalChartHeight
        }
    }

    fun setTitle(title: String) {
        binding.ggraphTitle.text = title
    }

    fun setDesc(desc: String) {
        this.desc = desc
        binding.ggraphDesc.text = desc
    }

    override fun toggleExpand() {
        // Guards against expanding a card with nothing to draw; the listener is not called in that
        // case.
        if (binding.ggraphBarView.getData().isNullOrEmpty()) {
            // No data
            return
        }
        // Flips the state read from visibility: a gone chart becomes visible with the up icon,
        // otherwise it hides with the down icon; unlike setExpand, the listener is always told.
        val isExpand = if (binding.ggraphBarView.visibility == View.GONE) {
            binding.ggraphBarView.visible()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
            binding.ggraphSeparateLine.visible()
            true
        } else {
            binding.ggraphBarView.gone()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
            binding.ggraphSeparateLine.gone()
            false
        }
        toggleListener?.onToggle(this, isExpand)
    }

    override fun setExpand(expand: Boolean) {
        setExpand(expand, false)
    }

    /**
     * Applies the requested state without checking for data, and notifies the listener only when
     * forceNotify is true.
     */
    override fun setExpand(expand: Boolean, forceNotify: Boolean) {
        val isExpand = if (expand) {
            binding.ggraphBarView.visible()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_up_gary)
            binding.ggraphSeparateLine.visible()
            true
        } else {
            binding.ggraphBarView.gone()
            binding.ggraphExpandIcon.setImageResource(R.drawable.ggraph_ic_icon_down_gary)
            binding.ggraphSeparateLine.gone()
            false
        }
        if (forceNotify) {
            toggleListener?.onToggle(this, isExpand)
        }
    }

    override fun isExpandable(): Boolean {
        // Null data counts as size 0, so the card is not expandable.
        return (binding.ggraphBarView.getData()?.size ?: 0) > 0
    }

    override fun setToggleListener(listener: ToggleListener) {
        toggleListener = listener
    }

    /**
     * Stored for the getter and forwarded to the chart at once; needs the binding, which exists
     * after construction.
     */
    fun setDismissAnimationEnabled(dismissAnimationEnabled: Boolean) {
        this.isDismissAnimationEnabled = dismissAnimationEnabled
        binding.ggraphBarView.isDismissAnimationEnabled = dismissAnimationEnabled
    }

    fun isDismissAnimationEnabled(): Boolean = isDismissAnimationEnabled

    fun isAppearAnimationEnabled(): Boolean = isAppearAnimationEnabled

    fun isAnimationEnabled(): Boolean = isAnimationEnabled

    /**
     * Returns the last value from attributes or setDirection, not read back from the chart.
     */
    fun getDirection(): Int {
        return direction
    }

    companion object {
        /**
         * Passed straight to the chart's setDirection, which also receives these ints.
         */
        const val DIRECTION_HORIZONTAL = 1
        const val DIRECTION_VERTICAL = 0
    }
}
