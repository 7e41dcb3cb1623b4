/*
 * Clips a ConstraintLayout's own drawing and its children to a rounded rectangle whose four
 * corners can each have a different radius. Radii come from XML attributes in init or from the
 * setRadius family, and every path ends in the four-argument setRadius. That method stores the
 * values, refreshes the radii array, picks a layer type and invalidates. At draw time, onDraw and
 * dispatchDraw rebuild the clip path from the current size and radii and draw inside it, or draw
 * unclipped when every radius is zero.
 */
package com.m104.presentation.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.withClip
import com.m104.presentation.R

class RoundedCornerConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Path, rect and radii are kept as fields and refilled on each draw, so drawing allocates no
     * new objects.
     */
    private val clipPath = Path()
    private val rectF = RectF()
    /**
     * Eight floats, an x and a y radius per corner, in the clockwise order that Path.addRoundRect
     * reads them, starting at top-left.
     */
    private val radii = FloatArray(8)

    // Corner radius values
    var topLeftRadius: Float = 0f
        /**
         * The setters are private, so every change goes through setRadius, which keeps the radii
         * array and the layer type in step with these values.
         */
        private set
    var topRightRadius: Float = 0f
        private set
    var bottomLeftRadius: Float = 0f
        private set
    var bottomRightRadius: Float = 0f
        private set

    init {
        // With no attrs, as when the view is created from code, all radii stay 0 and nothing is
        // clipped until a setter is called.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedCornerConstraintLayout)

            // Index 0 is the shared radius, used as the default for each corner
            val defaultRadius = typedArray.getDimension(0, 0f)
            // Each corner falls back to the shared radius when its own attribute is absent: a
            // shared value of 8 with only a top-left of 16 gives 16, 8, 8, 8.
            val topLeft = typedArray.getDimension(3, defaultRadius)
            val topRight = typedArray.getDimension(4, defaultRadius)
            val bottomLeft = typedArray.getDimension(1, defaultRadius)
            val bottomRight = typedArray.getDimension(2, defaultRadius)

            // The typed array is recycled before setRadius runs and is not touched again
            // afterwards.
            typedArray.recycle()

            // Set the corner radius values
            setRadius(topLeft, topRight, bottomLeft, bottomRight)
        }
    }

    /**
     * Set the corner radius for all corners
     * @param radius Corner radius in pixels
     */
    fun setRadius(radius: Float) {
        setRadius(radius, radius, radius, radius)
    }

    /**
     * Set the corner radius for each corner individually
     * @param topLeft Top-left corner radius in pixels
     * @param topRight Top-right corner radius in pixels
     * @param bottomLeft Bottom-left corner radius in pixels
     * @param bottomRight Bottom-right corner radius in pixels
     */
    fun setRadius(topLeft: Float, topRight: Float, bottomLeft: Float, bottomRight: Float) {
        this.topLeftRadius = topLeft
        this.topRightRadius = topRight
        this.bottomLeftRadius = bottomLeft
        this.bottomRightRadius = bottomRight

        // Update the radii array (used for creating the path)
        updateRadiiArray()

        // The clip path is built only while drawing, so invalidating is what makes new radii show
        // up.
        invalidate()
    }

    /**
     * Set the corner radius for the top corners (top-left and top-right)
     * @param radius Corner radius in pixels for the top corners
     */
    fun setTopRadius(radius: Float) {
        // The bottom corners keep their current values because they are passed back unchanged; the
        // other side setters work the same way.
        setRadius(radius, radius, bottomLeftRadius, bottomRightRadius)
    }

    /**
     * Set the corner radius for the bottom corners (bottom-left and bottom-right)
     * @param radius Corner radius in pixels for the bottom corners
     */
    fun setBottomRadius(radius: Float) {
        setRadius(topLeftRadius, topRightRadius, radius, radius)
    }

    /**
     * Set the corner radius for the left corners (top-left and bottom-left)
     * @param radius Corner radius in pixels for the left corners
     */
    fun setLeftRadius(radius: Float) {
        setRadius(radius, topRightRadius, radius, bottomRightRadius)
    }

    /**
     * Set the corner radius for the right corners (top-right and bottom-right)
     * @param radius Corner radius in pixels for the right corners
     */
    fun setRightRadius(radius: Float) {
        setRadius(topLeftRadius, radius, bottomLeftRadius, radius)
    }

    /**
     * Update the radii array used for path creation
     */
    private fun updateRadiiArray() {
        // Order: top-left-x, top-left-y, top-right-x, top-right-y, bottom-right-x, bottom-right-y, bottom-left-x, bottom-left-y
        radii[0] = topLeftRadius
        // The x and y radius of each corner are the same value, so every corner is a circular arc
        // rather than an elliptical one.
        radii[1] = topLeftRadius
        radii[2] = topRightRadius
        radii[3] = topRightRadius
        radii[4] = bottomRightRadius
        radii[5] = bottomRightRadius
        radii[6] = bottomLeftRadius
        radii[7] = bottomLeftRadius

        // Use a hardware layer if any radius is greater than 0, otherwise no layer
        setLayerType(
            if (topLeftRadius > 0 || topRightRadius > 0 ||
                bottomLeftRadius > 0 || bottomRightRadius > 0
            )
                LAYER_TYPE_HARDWARE else LAYER_TYPE_NONE,
            null
        )
    }

    /**
     * Create the path with rounded corners
     */
    private fun createClipPath() {
        clipPath.reset()
        // The rect is taken from the current width and height on every draw, so the path follows
        // size changes without any extra hook.
        rectF.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.addRoundRect(rectF, radii, Path.Direction.CW)
    }

    /**
     * onDraw clips the layout's own content, and dispatchDraw below clips the children, so both
     * methods make the same zero-radius check.
     */
    override fun onDraw(canvas: Canvas) {
        // If all radii are 0, use the default drawing method
        if (topLeftRadius == 0f && topRightRadius == 0f &&
            bottomLeftRadius == 0f && bottomRightRadius == 0f
        ) {
            super.onDraw(canvas)
            return
        }

        // Save the canvas state
        createClipPath()
        // withClip saves the canvas, applies the clip, runs the block and then restores, so the
        // clip does not carry over into later drawing.
        canvas.withClip(clipPath) {
            super.onDraw(this)
        }
    }

    /**
     * Children are drawn here, so this is where they get clipped to the rounded corners.
     */
    override fun dispatchDraw(canvas: Canvas) {
        // If all radii are 0, use the default drawing method
        if (topLeftRadius == 0f && topRightRadius == 0f &&
            bottomLeftRadius == 0f && bottomRightRadius == 0f
        ) {
            super.dispatchDraw(canvas)
            return
        }

        // Save the canvas state
        createClipPath()
        canvas.withClip(clipPath) {
            super.dispatchDraw(this)
        }
    }

}
