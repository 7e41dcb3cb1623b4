/*
 * Draws a GraphSummary as a stacked bar: with DIRECTION_HORIZONTAL the entries share one bar, each
 * segment as wide as its percent; with DIRECTION_VERTICAL each entry gets its own row, a bar as
 * long as its percent with the label beside it. Segments use the entry's background and font
 * colour; the legend (colour dot and label) follows below. With animation enabled the bars grow to
 * their length when shown; the appear and dismiss animations fade the view in and out.
 */
package com.m104.presentation.customview.graph

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.m104.presentation.customview.graph.model.GraphEntry
import com.m104.presentation.customview.graph.model.GraphSummary
import java.util.Locale

class StackedBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DIRECTION_VERTICAL = 0
        private const val ANIMATION_DURATION_MS = 400L
    }

    private var graphEntryList: List<GraphEntry> = emptyList()
    private var legendList: List<com.m104.presentation.customview.graph.model.GraphLegend> = emptyList()
    /**
     * Any value other than DIRECTION_VERTICAL (0) gives the one-bar layout in rebuild.
     */
    private var direction = DIRECTION_VERTICAL
    private var isAnimationEnabled = false
    private var isAppearAnimationEnabled = false
    private var isDismissAnimationEnabled = false
    /**
     * Each drawn bar with its entry's percent, refilled by every rebuild, so growBars animates
     * only the views now on screen.
     */
    private val segmentViews = mutableListOf<Pair<View, Float>>()

    init {
        orientation = VERTICAL
    }

    fun setAnimationEnabled(enabled: Boolean) {
        isAnimationEnabled = enabled
    }

    fun setAppearAnimationEnabled(enabled: Boolean) {
        isAppearAnimationEnabled = enabled
    }

    fun setDismissAnimationEnabled(enabled: Boolean) {
        isDismissAnimationEnabled = enabled
    }

    fun setDirection(direction: Int) {
        this.direction = direction
        rebuild()
    }

    fun setData(graphSummary: GraphSummary) {
        // Copies both lists, so changes the caller later makes to the summary's lists don't reach
        // getData or a later rebuild.
        graphEntryList = ArrayList(graphSummary.graphEntryList)
        legendList = ArrayList(graphSummary.legendList)
        rebuild()
        // A hidden view grows its bars later, when setVisibility(VISIBLE) brings it back.
        if (visibility == VISIBLE) {
            growBars()
        }
    }

    fun getData(): List<GraphEntry> = graphEntryList

    override fun setVisibility(visibility: Int) {
        if (visibility == VISIBLE) {
            // Cancelling a fade-out in progress also drops its end action, which would otherwise
            // hide the view just shown; alpha is reset since the fade may have stopped halfway.
            animate().cancel()
            alpha = 1f
            // Read before super changes it; during a fade-out the view is still VISIBLE, so
            // showing it again neither fades in nor regrows the bars.
            val wasHidden = this.visibility != VISIBLE
            super.setVisibility(visibility)
            if (wasHidden) {
                if (isAppearAnimationEnabled) {
                    alpha = 0f
                    animate().alpha(1f).setDuration(ANIMATION_DURATION_MS).start()
                }
                growBars()
            }
        } else if (isDismissAnimationEnabled && this.visibility == VISIBLE && isAttachedToWindow) {
            animate().alpha(0f).setDuration(ANIMATION_DURATION_MS).withEndAction {
                super.setVisibility(visibility)
                // Restored so the next show doesn't start transparent.
                alpha = 1f
            }.start()
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * Truncates toward zero: 4 dp at density 2.625 is 10.5 px, giving 10.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    private fun rebuild() {
        removeAllViews()
        segmentViews.clear()
        // With no entries nothing is drawn, not even the legend.
        if (graphEntryList.isEmpty()) {
            return
        }
        if (direction == DIRECTION_VERTICAL) {
            graphEntryList.forEach { entry ->
                val row = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(0, dp(4f), 0, dp(4f))
                }
                val bar = segment(entry, showLabel = false)
                // Bar and spacer weights add to 100 and share the width the label leaves: 30
                // percent gives weights 30 and 70, while 120 is held to 100 and 0.
                row.addView(bar, LayoutParams(0, dp(20f), entry.percent.coerceIn(0f, 100f)))
                row.addView(View(context), LayoutParams(0, dp(20f), (100f - entry.percent).coerceIn(0f, 100f)))
                row.addView(TextView(context).apply {
                    text = label(entry)
                    setPadding(dp(8f), 0, 0, 0)
                })
                addView(row)
                segmentViews.add(bar to entry.percent)
            }
        } else {
            val bar = LinearLayout(context).apply { orientation = HORIZONTAL }
            graphEntryList.forEach { entry ->
                val segment = segment(entry, showLabel = true)
                // Weights are the raw percents floored at 0, so segments split the bar in
                // proportion even when they don't add to 100: 20 and 30 take 40% and 60%.
                bar.addView(segment, LayoutParams(0, dp(28f), entry.percent.coerceAtLeast(0f)))
                segmentViews.add(segment to entry.percent)
            }
            addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        if (legendList.isNotEmpty()) {
            val legendRow = LinearLayout(context).apply {
                orientation = HORIZONTAL
                setPadding(0, dp(8f), 0, 0)
            }
            legendList.forEach { legend ->
                legendRow.addView(View(context).apply {
                    // An 8 dp oval in the legend's colour stands beside each label.
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        setColor(legend.color)
                    }
                }, LayoutParams(dp(8f), dp(8f)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    marginEnd = dp(4f)
                })
                legendRow.addView(TextView(context).apply {
                    text = legend.label
                    setPadding(0, 0, dp(12f), 0)
                })
            }
            addView(legendRow)
        }
    }

    /**
     * %.0f rounds the percent to a whole number, so 33.6 shows as 34%.
     */
    private fun label(entry: GraphEntry): String =
        String.format(Locale.TAIWAN, "%s %.0f%%", entry.label, entry.percent)

    private fun segment(entry: GraphEntry, showLabel: Boolean): TextView = TextView(context).apply {
        // A new, mutated drawable from the entry's constant state gives each segment its own
        // instance, so its bounds and state don't change other views sharing it; an entry without
        // a drawable leaves no background.
        background = entry.backgroundDrawable?.constantState?.newDrawable()?.mutate()
        setTextColor(entry.fontColor)
        gravity = Gravity.CENTER
        maxLines = 1
        if (showLabel) {
            text = label(entry)
        }
    }

    private fun growBars() {
        // With animation off the bars simply appear at full length.
        if (!isAnimationEnabled) {
            return
        }
        segmentViews.forEach { (view, _) ->
            view.pivotX = 0f
            view.scaleX = 0f
        }
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            // One animator sets the same fraction on every bar, so all grow together; scaleX
            // changes drawing only, not layout.
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                segmentViews.forEach { (view, _) -> view.scaleX = fraction }
            }
            start()
        }
    }
}
