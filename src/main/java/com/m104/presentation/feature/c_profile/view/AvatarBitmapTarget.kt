/*
 * Receives the avatar bitmap loaded by Glide, puts the edit-photo icon over it and shows the
 * result in the profile item's avatar view. A recycled bitmap is logged to analytics and then
 * skipped, so it is never drawn.
 */
package com.m104.presentation.feature.c_profile.view

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.m104.presentation.R
import com.m104.presentation.feature.firebase_analytics.FAHelper
import com.m104.presentation.util.utilities.BitmapUtil

/**
 * AvatarBitmapTarget
 * 自訂義Glide CustomTarget 作用是為了處理 resource 已被回收的情形
 */
class AvatarBitmapTarget(
    private val context: Context?, private val holder: ResumeDetailOverviewActivity.ProfileItem.ViewHolder,
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Logging happens only when the context is non-null and its application context is an
        // Application, but the display check below runs either way.
        if (context?.applicationContext is Application) {
            if (resource.isRecycled) {
                FAHelper.addLogExceptionMessage("ResumeDetailOverviewActivity bitmap resource has been recycled")
            }
        }

        // resource 已被回收時略過
        if (!resource.isRecycled) {
            val imageAddLayout =
                BitmapUtil.applyOverlay(holder.contentView.context, resource, R.drawable.icon_edit_photo)
            holder.binding.avatar.setImageBitmap(imageAddLayout)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }
}
