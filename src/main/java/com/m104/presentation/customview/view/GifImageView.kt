/*
 * Image view that reads a drawable from its XML attributes and hands it to Glide once inflation
 * finishes. Only the constructors that take attributes read the drawable, so the context-only
 * constructor leaves it null.
 */
package com.m104.presentation.customview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.m104.presentation.R

class GifImageView : AppCompatImageView {

    private var gifDrawable: Drawable? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    private fun initAttrs(
        context: Context,
        attrs: AttributeSet?,
    ) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.GifImageView,
            0,
            0,
        ).apply {
            // Index 0 is the first attribute declared in the GifImageView styleable.
            gifDrawable = getDrawable(0)
        }
    }

    /**
     * Called after XML inflation, so the drawable read in the constructor is already set when
     * Glide loads it.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        Glide.with(context)
            .load(gifDrawable)
            .into(this)
    }
}
