/*
 * Switches a frame between three exclusive states: an upload indicator, an error view, and an
 * image preview loaded with Glide. The child views come from a binding inflated into this frame in
 * onFinishInflate, so the show methods must only be called after that has run. Each show method
 * makes exactly one of the three children visible. The preview methods also start a Glide load
 * that uses a spinning placeholder and keeps the image at its original size.
 */
package com.m104.presentation.feature.c_profile.view.customview

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.m104.presentation.databinding.CpViewUploadBinding

class UploadView : FrameLayout {

    /**
     * Assigned only in onFinishInflate, so any show call made before that point throws because the
     * property is uninitialized.
     */
    private lateinit var mBinding: CpViewUploadBinding

    constructor(context: Context) : super(context) { initView() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { initView() }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) { initView() }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        initView()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Passing true attaches the inflated layout directly under this FrameLayout.
        mBinding = CpViewUploadBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun showUploadFailView() {
        mBinding.uploadView.visibility = View.GONE
        mBinding.errorView.visibility = View.VISIBLE
        mBinding.previewImageView.visibility = View.GONE
    }

    fun showUploadLoadingView() {
        mBinding.uploadView.visibility = View.VISIBLE
        mBinding.errorView.visibility = View.GONE
        mBinding.previewImageView.visibility = View.GONE
    }

    /**
     * A call with one argument resolves to this overload, because Kotlin prefers the function that
     * needs no default values; it always bypasses both the memory and the disk cache.
     */
    fun showPreviewView(pictureResource: Any) {
        mBinding.uploadView.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
        mBinding.previewImageView.visibility = View.VISIBLE

        // setDefaultRequestOptions changes the defaults of the RequestManager returned by
        // Glide.with for this view, not only the defaults for this single load.
        Glide.with(this)
            .setDefaultRequestOptions(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(getGlideRequestOptions()))
            .load(pictureResource)
            .into(mBinding.previewImageView)
    }

    /**
     * Reached only when useCache is passed explicitly; with true, Glide's normal caching applies.
     */
    fun showPreviewView(pictureResource: Any, useCache: Boolean = false) {
        mBinding.uploadView.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
        mBinding.previewImageView.visibility = View.VISIBLE

        val mGlideOptions = RequestOptions().apply(getGlideRequestOptions())

        // skipMemoryCache and diskCacheStrategy change mGlideOptions in place, so their return
        // values are not needed.
        if (!useCache) {
            mGlideOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        Glide.with(this)
            .setDefaultRequestOptions(mGlideOptions)
            .load(pictureResource)
            .into(mBinding.previewImageView)
    }

    private fun getGlideRequestOptions(): RequestOptions {
        // A new spinning drawable is started for each load and is shown as the placeholder until
        // the image arrives.
        val circularProgressDrawable = CircularProgressDrawable(context)
        circularProgressDrawable.strokeWidth = 5f
        circularProgressDrawable.centerRadius = 30f
        circularProgressDrawable.start()

        // SIZE_ORIGINAL makes Glide decode at the source's own dimensions instead of the target
        // view's size.
        return RequestOptions()
            .placeholder(circularProgressDrawable)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    private fun initView() {

    }
}
