/*
 * Loads the images of HTML shown in a TextView with Glide. Each image starts as an empty
 * placeholder; once loaded it is scaled to fit the text's width, swapped in, and the text is laid
 * out again.
 */
package com.m104.presentation.util.helpers

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.lang.ref.WeakReference

class GlideImageGetter(textView: TextView) : Html.ImageGetter {

    /**
     * The view is held weakly. When it is gone, getDrawable returns the empty placeholder and a
     * finished load is dropped.
     */
    private val textViewRef = WeakReference(textView)

    override fun getDrawable(source: String?): Drawable {
        // Html asks for each image while it builds the text and needs a Drawable at once. So the
        // placeholder, zero-sized and drawing nothing, is returned now and filled in later.
        val placeholder = PlaceholderDrawable()
        val textView = textViewRef.get() ?: return placeholder
        if (source.isNullOrEmpty()) {
            return placeholder
        }
        Glide.with(textView)
            .load(source)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    val view = textViewRef.get() ?: return
                    // The width available for the image is the view's width minus its padding. For
                    // example, a 1200×800 image in a 600 px content width becomes 600×400 (800 ×
                    // 600 / 1200). A narrower image, or a view not laid out yet (maxWidth 0),
                    // keeps its own size.
                    val maxWidth = view.width - view.paddingLeft - view.paddingRight
                    var width = resource.intrinsicWidth
                    var height = resource.intrinsicHeight
                    if (maxWidth in 1 until width) {
                        height = height * maxWidth / width
                        width = maxWidth
                    }
                    resource.setBounds(0, 0, width, height)
                    placeholder.drawable = resource
                    // The outer bounds must change too, because the text layout sizes the image
                    // span by the placeholder's bounds.
                    placeholder.setBounds(0, 0, width, height)
                    // Setting the text to itself makes the TextView lay out again, so the span
                    // takes its new size.
                    view.text = view.text
                }

                override fun onLoadCleared(placeholderDrawable: Drawable?) {
                    placeholder.drawable = null
                }
            })
        return placeholder
    }

    /**
     * Only a wrapper, so the Drawable already given to Html can show an image that arrives later.
     */
    private class PlaceholderDrawable : Drawable() {
        var drawable: Drawable? = null

        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun setAlpha(alpha: Int) {
            drawable?.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            drawable?.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
