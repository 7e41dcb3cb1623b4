/*
 * Draws its drawable scaled to the view's full width and pinned to the bottom. Any empty band
 * above it is filled with a vertically flipped copy of the drawable's top strip, stretched to fit.
 * refreshMirror builds that flipped strip as a bitmap when the drawable changes, when it
 * invalidates, or when the view attaches. onDraw repeats the same width-scaling arithmetic to
 * place the mirror and the drawable. The bitmap is freed on detach and rebuilt on attach.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class TopMirrorImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), Drawable.Callback {

    /**
     * Flipped strip in the drawable's own pixel size; onDraw stretches it to the view width and
     * the band height.
     */
    private var mirrorBitmap: Bitmap? = null
    /**
     * Bitmap filtering smooths the mirror when it is scaled up or down to fill the band.
     */
    private val paint: Paint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Tracked here so the callbacks and onDraw compare against the drawable this view registered
     * itself on.
     */
    private var currentDrawable: Drawable? = drawable
    private val topMirrorDstRectF: RectF = RectF() // Reusable RectF for drawBitmap destination
    @Volatile private var isUpdating = false
    private var recursionCount = 0

    private companion object {
        // How many times refreshMirror may re-post itself while the view has no size yet
        private const val MAX_RECURSION_DEPTH = 5
    }

    override fun setImageDrawable(drawable: Drawable?) {
        if (drawable != currentDrawable) {
            val oldDrawable = currentDrawable
            // The old drawable's callback is cleared so its invalidations no longer trigger
            // rebuilds here.
            oldDrawable?.callback = null
            super.setImageDrawable(drawable)
            currentDrawable = drawable
            drawable?.callback = this
            // Posting defers the rebuild to a later message loop turn; while detached,
            // onAttachedToWindow does the build instead.
            if (isAttachedToWindow) post { refreshMirror() }
        }
    }

    override fun invalidateDrawable(who: Drawable) {
        super.invalidateDrawable(who) 
        // Only invalidations from the current drawable rebuild the mirror.
        if (who == currentDrawable && isAttachedToWindow) post { refreshMirror() }
    }
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        super.scheduleDrawable(who, what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        super.unscheduleDrawable(who, what)
    }

    public fun refreshMirror() {
        if (!isAttachedToWindow) {
            return
        }

        if (width <= 0 || height <= 0) {
            // Counts reposts still waiting to run: it drops as each one runs and is reset once a
            // size is known, so no more than MAX_RECURSION_DEPTH wait at once.
            if (recursionCount < MAX_RECURSION_DEPTH) {
                recursionCount++
                post {
                    recursionCount--
                    refreshMirror()
                }
            }
            return
        }

        // A call made while a rebuild is in progress returns without doing anything.
        if (isUpdating) return 
        isUpdating = true
        recursionCount = 0
        try {
            val drawable = currentDrawable
            if (drawable == null) {
                recycleMirrorBitmap()
                invalidate()
                return
            }

            // A drawable with no positive intrinsic size falls back to the view's size.
            val dIntWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: width
            val dIntHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: height

            // Example: a 1080x2000 view and a 540x800 drawable give scale 2 and a scaled height of
            // 1600, so the band is 400 view px and needs 200 drawable px.
            val viewToDrawableScale = width.toFloat() / dIntWidth
            val scaledDIntHeight = dIntHeight * viewToDrawableScale
            val desiredMirrorHeightInViewPx = height - scaledDIntHeight

            // The drawable fills or overflows the view height, so there is no band and any old
            // mirror is dropped.
            if (desiredMirrorHeightInViewPx <= 0f) {
                recycleMirrorBitmap() 
                invalidate()
                return
            }
            // Example: a 1080x3000 view and a 540x400 drawable give 2200/2 = 1100, clamped to 400,
            // so the whole drawable is mirrored and stretched over 2200 px. A band under one
            // drawable pixel truncates to 0, createBitmap then throws, and no mirror is kept.
            val sourceMirrorHeightPxInDrawable = (desiredMirrorHeightInViewPx / viewToDrawableScale).toInt().coerceAtMost(dIntHeight)
            recycleMirrorBitmap()
            val tempBitmap: Bitmap = try {
                Bitmap.createBitmap(dIntWidth, sourceMirrorHeightPxInDrawable, Bitmap.Config.ARGB_8888)
            } catch (e: Exception) {
                recycleMirrorBitmap()
                return
            }

            try {
                val bitmapCanvas = Canvas(tempBitmap)
                // Intrinsic bounds make the drawable draw unscaled into the bitmap, and the clip
                // keeps only its top rows.
                drawable.setBounds(0, 0, dIntWidth, dIntHeight)
                bitmapCanvas.clipRect(0, 0, dIntWidth, sourceMirrorHeightPxInDrawable)
                drawable.draw(bitmapCanvas)
                val matrix = Matrix()
                // The flip puts the strip's first row at the bitmap's bottom, so in onDraw it
                // touches the drawable's top edge.
                matrix.preScale(1f, -1f) 
                mirrorBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, dIntWidth, sourceMirrorHeightPxInDrawable, matrix, false)
            } catch (e: Exception) {
                 recycleMirrorBitmap() 
            } finally {
                // The unflipped copy is always released, whether or not the flip succeeded.
                tempBitmap.recycle() 
            }

        } finally {
            // Runs on every exit, early returns included, so the guard is always cleared and a
            // redraw is requested.
            isUpdating = false
            invalidate() 
        }
    }

     private fun recycleMirrorBitmap() {
        // Can be called repeatedly: a missing or already recycled bitmap is skipped, the field is
        // nulled either way, and an exception from recycle is ignored.
        val bitmapToRecycle = mirrorBitmap
        if (bitmapToRecycle != null && !bitmapToRecycle.isRecycled) {
            try {
                 bitmapToRecycle.recycle()
            } catch (e: Exception) {
            }
        }
        mirrorBitmap = null 
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = currentDrawable
        if (drawable == null) {
            super.onDraw(canvas) 
            return
        }

        // Same arithmetic as refreshMirror, so the band drawn here matches the bitmap built there.
        val dIntWidth = drawable.intrinsicWidth.takeIf { it > 0 } ?: width 
        val dIntHeight = drawable.intrinsicHeight.takeIf { it > 0 } ?: height

        val widthScale = width.toFloat() / dIntWidth
        val heightOfDrawableInViewPx = dIntHeight * widthScale
        val mirrorHeightInViewPx = height - heightOfDrawableInViewPx

        val currentMirror = mirrorBitmap 
        // A mirror from earlier geometry is still drawn until a rebuild replaces it, stretched
        // into the current band.
        if (currentMirror != null && mirrorHeightInViewPx > 0 && !currentMirror.isRecycled) {
            topMirrorDstRectF.set(0f, 0f, width.toFloat(), mirrorHeightInViewPx.toFloat())
            canvas.drawBitmap(currentMirror, null, topMirrorDstRectF, paint)
        }
        // Stretched to canvas width and width-scaled height; ImageView's own scaling is bypassed,
        // since super.onDraw runs only without a drawable.
        drawable.setBounds(0, 0, canvas.width, heightOfDrawableInViewPx.toInt()) 
        // When the drawable is taller than the view, it starts at the top and its lower part is
        // cut off.
        val offsetY = mirrorHeightInViewPx.coerceAtLeast(0f) // Ensure not negative
         val saveCount = canvas.save()
         canvas.translate(0f, offsetY)
         try {
             drawable.draw(canvas)
         } finally {
             canvas.restoreToCount(saveCount)
         }
    }

     fun clearMirror() {
         recycleMirrorBitmap()
         postInvalidate() 
     }

     override fun onDetachedFromWindow() {
         super.onDetachedFromWindow()
         // Bitmap memory is released while detached, and onAttachedToWindow rebuilds it.
         clearMirror() 
     }

     override fun onAttachedToWindow() {
         super.onAttachedToWindow()
         refreshMirror() 
     }
}
