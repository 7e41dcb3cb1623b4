/*
 * Shows a list of GraphEntry values as animated bars, either vertical bars in a flexbox layout or
 * horizontal rows in a linear list, chosen by direction. setData and appendEntry turn entries into
 * per-direction item models held by one FlexibleAdapter, and direction decides both the model type
 * and the layout manager. setVisibility is overridden so that hiding plays a shrink animation
 * before the real visibility change, and showing plays a grow animation that applies the change as
 * it starts. The animate helpers build one AnimatorSet per currently bound view holder by tweening
 * layout weights and a progress label between 0 and holder.percent, then play them all together.
 * Set direction before data, because models are created for the direction current at that moment.
 */
package com.m104.presentation.customview.graph

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.JustifyContent
import com.m104.presentation.R
import com.m104.presentation.customview.graph.barView.HorizontalBarItemViewHolder
import com.m104.presentation.customview.graph.barView.HorizontalBarItemViewModel
import com.m104.presentation.customview.graph.barView.ProgressAnimationWrapper
import com.m104.presentation.customview.graph.barView.VerticalBarItemViewHolder
import com.m104.presentation.customview.graph.barView.VerticalBarItemViewModel
import com.m104.presentation.customview.graph.barView.ViewWeightAnimationWrapper
import com.m104.presentation.customview.graph.model.GraphEntry
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class BarView : RecyclerView {

    /**
     * Raw entries in the order given. getData hands out this same mutable list, not a copy.
     */
    private val graphEntryList = mutableListOf<GraphEntry>()

    /**
     * One adapter serves both directions. updateLayoutForDirection attaches it again after the
     * layout manager changes.
     */
    private val adapter: FlexibleAdapter<IFlexible<*>> = FlexibleAdapter(null, null, true)

    /**
     * Pixel size read from a dimen resource in initComponents and passed to every horizontal item
     * model. It is 0 until initComponents has run.
     */
    private var mMarginS: Int = 0
    /**
     * Decorations and layout managers for both directions are built once in initComponents. They
     * are nullable only because they are assigned after the super constructor.
     */
    private var verticalDecoration: FlexboxItemDecoration? = null
    private var horizontalDecoration: FlexibleItemDecoration? = null
    private var verticalBarLayoutManager: FlexibleFlexboxLayoutManager? = null
    private var horizontalBarLayoutManager: LinearLayoutManager? = null

    /**
     * setVisibility animates with real durations only when this flag and the matching appear or
     * dismiss flag are both true. The XML constructors set all three from attributes; the
     * one-argument constructor leaves them false.
     */
    var isAnimationEnabled = false
    var isAppearAnimationEnabled = false
    var isDismissAnimationEnabled = false

    /**
     * Counts setVisibility calls; a dismiss end callback applies only while its call is the latest.
     */
    private var visibilityRequest = 0

    /**
     * Vertical unless an XML constructor overwrites it from the attribute, whose own default is
     * horizontal.
     */
    private var direction = DIRECTION_VERTICAL

    fun getDirection(): Int {
        return direction
    }

    /**
     * Swaps layout manager, decoration and adapter binding for the new direction. Models already
     * in the adapter keep their old type, so setData should follow a direction change.
     */
    fun setDirection(direction: Int) {
        this.direction = direction
        updateLayoutForDirection(direction)
    }


    /**
     * Replaces all entries. An empty list hides the view through super.setVisibility, skipping the
     * animated override, and leaves the old adapter contents in place. Visibility is never
     * restored here, so after an empty call the caller must make the view visible again.
     */
    fun setData(graphEntries: List<GraphEntry>, callback: ChartBarCallback) {
        graphEntryList.clear()
        graphEntryList.addAll(graphEntries)

        if (graphEntries.isEmpty()) {
            super.setVisibility(View.GONE)

        } else {
            val barModelList = ArrayList<IFlexible<*>>(graphEntryList.size)
            for (graphEntry in graphEntryList) {
                when (direction) {
                    DIRECTION_VERTICAL -> {
                        barModelList.add(VerticalBarItemViewModel(graphEntry))
                        // The layout mode is re-chosen on every iteration, so only the last one
                        // counts. With 8 entries, iterations 1 to 7 pick the single-row mode and
                        // the 8th switches to pack; with 7 entries the single row stays.
                        if (barModelList.size > 7) {
                            verticalBarViewModePack()
                        } else {
                            verticalBarViewModeSpaceEvenly()
                        }
                    }

                    else -> {
                        // The callback is used only by horizontal models; vertical models ignore
                        // it.
                        barModelList.add(HorizontalBarItemViewModel(graphEntry, mMarginS, callback))
                    }
                }
            }
            // Replaces the adapter contents with the freshly built models in one call.
            adapter.updateDataSet(barModelList)
        }
    }


    /**
     * Adds a single bar without rebuilding the list. The mode check reads itemCount after the add,
     * so the 8th appended vertical bar moves the layout from one row to pack mode.
     */
    fun appendEntry(entry: GraphEntry, callback: ChartBarCallback) {
        graphEntryList.add(entry)
        when (direction) {
            DIRECTION_VERTICAL -> {
                adapter.addItem(VerticalBarItemViewModel(entry))
                if (adapter.itemCount > 7) {
                    verticalBarViewModePack()
                } else {
                    verticalBarViewModeSpaceEvenly()
                }
            }
            else -> {
                adapter.addItem(HorizontalBarItemViewModel(entry, mMarginS, callback))
            }
        }
    }

    /**
     * Returns the backing list itself, so later setData or appendEntry calls change what the
     * caller holds.
     */
    fun getData(): List<GraphEntry> {
        return graphEntryList
    }


    /**
     * Hiding always goes through a dismiss animation: 500 ms when animation and dismiss are
     * enabled, otherwise 0 ms. The real visibility change is deferred to the end callback, so the
     * view stays on screen until the bars have shrunk. Showing applies the change in the start
     * callback, so the bars are already visible while they grow.
     */
    override fun setVisibility(visibility: Int) {
        val request = ++visibilityRequest
        when (visibility) {
            View.GONE, View.INVISIBLE -> {
                // A dismiss that ends after a newer call leaves the visibility to that call.
                val hide = Runnable { if (request == visibilityRequest) super.setVisibility(visibility) }
                // Any direction value other than the vertical or horizontal constant falls through
                // to the final branch, which picks the horizontal dismiss.
                if (isAnimationEnabled && isDismissAnimationEnabled && direction == DIRECTION_VERTICAL) {
                    animateVerticalDismiss(adapter, null, hide, 500)
                } else if (isAnimationEnabled && isDismissAnimationEnabled && direction == DIRECTION_HORIZONTAL) {
                    animateHorizontalDismiss(adapter, null, hide, 500)
                } else {
                    if (direction == DIRECTION_VERTICAL) {
                        animateVerticalDismiss(adapter, null, hide, 0)
                    } else {
                        animateHorizontalDismiss(adapter, null, hide, 0)
                    }
                }
            }
            else ->
                if (isAnimationEnabled && isAppearAnimationEnabled && direction == DIRECTION_VERTICAL) {
                    // The start callback fires only after the 200 ms start delay in
                    // animateVerticalAppear, so the view turns visible that long after this call.
                    animateVerticalAppear(adapter, Runnable { super.setVisibility(visibility) }, null)
                } else if (isAnimationEnabled && isAppearAnimationEnabled && direction == DIRECTION_HORIZONTAL) {
                    animateHorizontalAppear(adapter, Runnable { super.setVisibility(visibility) }, null)
                } else {
                    super.setVisibility(visibility)
                }
        }
    }


    /**
     * Reads no attributes, so direction stays vertical and all animation flags stay false.
     */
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

    /**
     * Flags default to true and direction to horizontal when the attributes are absent. The
     * TypedArray must be recycled after its values are read.
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BarView, 0, 0)
        // Attribute indices within R.styleable.BarView
        direction = typedArray.getInt(2, DIRECTION_HORIZONTAL)
        isAnimationEnabled = typedArray.getBoolean(0, true)
        isAppearAnimationEnabled = typedArray.getBoolean(0, true)
        isDismissAnimationEnabled = typedArray.getBoolean(3, true)
        typedArray.recycle()
    }

    /**
     * Must run after initAttrs, because updateLayoutForDirection reads the direction loaded there.
     * Building both layout managers and decorations up front lets setDirection switch between them
     * later without creating new ones.
     */
    private fun initComponents(context: Context) {
        // The dimension is truncated to whole pixels, so 16.75 px becomes 16.
        mMarginS = resources.getDimension(R.dimen.dimen_16dp).toInt()
        verticalDecoration = FlexboxItemDecoration(context)
        val verticalDivider =
            ContextCompat.getDrawable(context, R.drawable.ggraph_divider_transparent_12dp)
        // getDrawable can return null; the vertical decoration then keeps no drawable of its own.
        if (verticalDivider != null) {
            verticalDecoration!!.setDrawable(verticalDivider)
        }
        verticalBarLayoutManager = FlexibleFlexboxLayoutManager(context)
        // Dividers are drawn between rows but not after the last one, and are drawn over the item
        // views.
        horizontalDecoration = FlexibleItemDecoration(context)
            .withDivider(R.drawable.ggraph_divider_transparent_4dp)
            .withDrawDividerOnLastItem(false).withDrawOver(true)
        horizontalBarLayoutManager = LinearLayoutManager(context)
        updateLayoutForDirection(direction)
    }

    /**
     * Vertical mode resets the flexbox to single-row mode before attaching it. In both branches
     * the layout manager is set before setAdapter, and only the new direction's decoration stays.
     */
    private fun updateLayoutForDirection(direction: Int) {
        removeItemDecoration(verticalDecoration!!)
        removeItemDecoration(horizontalDecoration!!)
        when (direction) {
            DIRECTION_VERTICAL -> {
                verticalBarViewModeSpaceEvenly()
                layoutManager = verticalBarLayoutManager
                addItemDecoration(verticalDecoration!!)
                setAdapter(adapter)
            }
            else -> {
                layoutManager = horizontalBarLayoutManager
                addItemDecoration(horizontalDecoration!!)
                setAdapter(adapter)
            }
        }
    }

    /**
     * Animates only holders bound at this moment, so items not on screen do not grow. With an
     * empty adapter both callbacks run immediately.
     */
    private fun animateVerticalAppear(
        adapter: FlexibleAdapter<*>,
        start: Runnable?,
        end: Runnable?
    ) {
        if (adapter.itemCount <= 0) {
            start?.run()
            end?.run()
        }

        val bars = ArrayList<Animator>()
        for (viewHolder in adapter.allBoundViewHolders) {
            bars.add(animateVerticalGrow(viewHolder, null, null))
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bars)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                end?.run()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                start?.run()
            }
        })

        // 200 ms delay, then every child animator runs for 500 ms, because an AnimatorSet duration
        // is applied to all of its children.
        animatorSet.startDelay = 200
        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * duration comes from setVisibility: 500 ms, or 0 when dismiss animation is off. At 0 the bars
     * jump straight to their end values and the end callback still fires. Unlike the appear
     * helpers, there is no start delay.
     */
    private fun animateVerticalDismiss(
        adapter: FlexibleAdapter<*>,
        start: Runnable?,
        end: Runnable?,
        duration: Long
    ) {
        if (adapter.itemCount <= 0) {
            start?.run()
            end?.run()
        }

        val bars = ArrayList<Animator>()
        for (viewHolder in adapter.allBoundViewHolders) {
            bars.add(animateVerticalShrink(viewHolder, null, null))
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bars)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                end?.run()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                start?.run()
            }
        })
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Same timing as the vertical appear: a 200 ms delay, then 500 ms for every bar together.
     */
    private fun animateHorizontalAppear(
        adapter: FlexibleAdapter<*>,
        start: Runnable?,
        end: Runnable?
    ) {
        if (adapter.itemCount <= 0) {
            start?.run()
            end?.run()
        }

        val bars = ArrayList<Animator>()
        for (viewHolder in adapter.allBoundViewHolders) {
            bars.add(animateHorizontalGrow(viewHolder, null, null))
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bars)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                end?.run()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                start?.run()
            }
        })
        animatorSet.startDelay = 200
        animatorSet.duration = 500
        animatorSet.start()
    }

    /**
     * Horizontal counterpart of animateVerticalDismiss, using the caller's duration and no start
     * delay.
     */
    private fun animateHorizontalDismiss(
        adapter: FlexibleAdapter<*>,
        start: Runnable?,
        end: Runnable?,
        duration: Long
    ) {
        if (adapter.itemCount <= 0) {
            start?.run()
            end?.run()
        }

        val bars = ArrayList<Animator>()
        for (viewHolder in adapter.allBoundViewHolders) {
            bars.add(animateHorizontalShrink(viewHolder, null, null))
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bars)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                end?.run()
            }

            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                start?.run()
            }
        })
        animatorSet.duration = duration
        animatorSet.start()
    }


    /**
     * The cast requires every bound holder to be a vertical one, so the adapter must hold only
     * vertical models while the direction is vertical. The bar and empty-space weights always sum
     * to 1: with percent 0.3 the bar goes 0 to 0.3 while the space goes 1 to 0.7, and at every
     * frame bar plus space equals 1. start and end are null in every call in this class.
     */
    private fun animateVerticalGrow(
        viewHolder: FlexibleViewHolder,
        start: Runnable?,
        end: Runnable?
    ): AnimatorSet {
        val holder = viewHolder as VerticalBarItemViewHolder
        val bar = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphBar),
            "weight", 0f, holder.percent
        )

        val emptySpace = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphEmptySpace),
            "weight", 1f, 1 - holder.percent
        )

        val percent = ObjectAnimator.ofFloat(
            ProgressAnimationWrapper(holder.binding.ggraphPercentLabel),
            "progress", 0f, holder.percent
        )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(
            bar,
            emptySpace,
            percent
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationEnd(animation)
                start?.run()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                end?.run()
            }
        })

        return animatorSet
    }

    /**
     * Needs HorizontalBarItemViewHolder instances, matching the horizontal models. Both guidelines
     * move from 0 to holder.percent with deceleration, and the percent label's progress follows
     * the same range. Only here does the custom-text wrapper get max(0.86f);
     * animateHorizontalShrink leaves that off.
     */
    private fun animateHorizontalGrow(
        viewHolder: FlexibleViewHolder,
        start: Runnable?,
        end: Runnable?
    ): AnimatorSet {
        val holder = viewHolder as HorizontalBarItemViewHolder
        val bar = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphGuidelinePercent),
            "weight", 0f, holder.percent
        )

        val customText = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphGuidelineCustomText)
                .max(0.86f),
            "weight", 0f, holder.percent
        )

        val percent = ObjectAnimator.ofFloat(
            ProgressAnimationWrapper(holder.binding.ggraphPercentLabel),
            "progress", 0f, holder.percent
        )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.playTogether(
            bar,
            customText,
            percent
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationEnd(animation)
                start?.run()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                end?.run()
            }
        })
        return animatorSet
    }

    /**
     * Reverse of animateVerticalGrow with acceleration, so the bars pick up speed as they empty.
     * With percent 0.3 the bar goes 0.3 to 0 and the empty space 0.7 to 1, keeping their sum at 1.
     */
    private fun animateVerticalShrink(
        viewHolder: FlexibleViewHolder,
        start: Runnable?,
        end: Runnable?
    ): AnimatorSet {
        val holder = viewHolder as VerticalBarItemViewHolder
        val bar = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphBar),
            "weight", holder.percent, 0f
        )

        val emptySpace = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphEmptySpace),
            "weight", 1 - holder.percent, 1f
        )

        val percent = ObjectAnimator.ofFloat(
            ProgressAnimationWrapper(holder.binding.ggraphPercentLabel),
            "progress", holder.percent, 0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(
            bar,
            emptySpace,
            percent
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationEnd(animation)
                start?.run()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                end?.run()
            }
        })
        return animatorSet
    }

    /**
     * Reverse of animateHorizontalGrow: both guidelines and the label progress move from
     * holder.percent down to 0, speeding up as they go.
     */
    private fun animateHorizontalShrink(
        viewHolder: FlexibleViewHolder,
        start: Runnable?,
        end: Runnable?
    ): AnimatorSet {
        val holder = viewHolder as HorizontalBarItemViewHolder
        val bar = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphGuidelinePercent),
            "weight", holder.percent, 0f
        )

        val customText = ObjectAnimator.ofFloat(
            ViewWeightAnimationWrapper(holder.binding.ggraphGuidelineCustomText),
            "weight", holder.percent, 0f
        )

        val percent = ObjectAnimator.ofFloat(
            ProgressAnimationWrapper(holder.binding.ggraphPercentLabel),
            "progress", holder.percent, 0f
        )

        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(
            bar,
            customText,
            percent
        )
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationEnd(animation)
                start?.run()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationStart(animation)
                end?.run()
            }
        })
        return animatorSet
    }


    /**
     * The direction constants are private, so callers of setDirection pass the raw values 0 or 1.
     */
    companion object {
        /**
         * Constant value of vertical view mode.
         * This mode always use flex box layout manager.
         */
        private const val DIRECTION_VERTICAL = 0x00

        /**
         * Constant value of horizontal view mode.
         * This mode always use linear layout manager.
         */
        private const val DIRECTION_HORIZONTAL = 0x01
    }

    /**
     * Used above 7 bars. Bars flow in columns that wrap onto as many lines as needed, stretched
     * across, with even spacing.
     */
    private fun verticalBarViewModePack() {
        val layoutManager = verticalBarLayoutManager ?: return
        layoutManager.flexDirection = FlexDirection.COLUMN
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        layoutManager.alignItems = AlignItems.STRETCH
        layoutManager.setMaxLine(Integer.MAX_VALUE)
    }

    /**
     * Used for 7 or fewer bars, and as the reset in updateLayoutForDirection. All bars share one
     * row, with the maximum line count fixed at 1.
     */
    private fun verticalBarViewModeSpaceEvenly() {
        val verticalBarLayoutManager = verticalBarLayoutManager ?: return
        verticalBarLayoutManager.flexDirection = FlexDirection.ROW
        verticalBarLayoutManager.justifyContent = JustifyContent.SPACE_EVENLY
        verticalBarLayoutManager.alignItems = AlignItems.STRETCH
        verticalBarLayoutManager.setMaxLine(1)
    }
}
