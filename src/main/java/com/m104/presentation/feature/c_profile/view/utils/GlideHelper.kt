/*
 * Builds Glide request options whose placeholder is an animated circular progress spinner and
 * which load images at their original size rather than the target view's size.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

object GlideHelper {
    @JvmStatic
    fun getGlideRequestOptions(mContext: Context): RequestOptions {
        return getGlideRequestOptionsArg(mContext, 5f, 30f)
    }

    fun getGlideRequestOptionsArg(mContext: Context, mStrokeWidth: Float = 5f, mCenterRadius: Float = 30f): RequestOptions {
        return CircularProgressDrawable(mContext).run {
            setStrokeWidth(mStrokeWidth)
            setCenterRadius(mCenterRadius)
            // Started here because the drawable only animates after start(), before Glide ever
            // shows it.
            start()
            RequestOptions().placeholder(this)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
        }
    }
}
