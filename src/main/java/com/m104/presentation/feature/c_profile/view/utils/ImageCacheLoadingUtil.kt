/*
 * Loads profile images with Glide, using a string stored in shared preferences as the cache
 * signature. Changing the stored value makes Glide fetch the image again instead of reusing its
 * cached copy. An empty URL or an empty stored value shows the default drawable instead. The
 * companion reads, writes and removes that stored value.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.m104.presentation.app_core.view.InvokeCallback

// Loads the image with the cached signature key, or the default drawable when no key is cached
fun ImageView.loadImgWithHeader(activity: Activity, url: String, defaultDrw: Int, errDrw: Int, invokeCallback: InvokeCallback) {

    // A finishing activity returns before any load and before the callback runs.
    if (activity.isFinishing) return

    if (url.isEmpty()) {
        Glide.with(activity).load(defaultDrw).into(this)
        return
    }
    ImageCacheLoadingUtil.getImageCache(activity).apply {
        if (length > 0) {
            ImageCacheLoadingUtil.loadingImgByGlideWithSignature(activity, this, url, this@loadImgWithHeader, errDrw)
        } else {
            Glide.with(activity).load(defaultDrw).into(this@loadImgWithHeader)
        }
    }
    // Runs once the Glide request has been started, not when the image has finished loading, and
    // is skipped on the early returns above.
    invokeCallback.invoke()
}


class ImageCacheLoadingUtil {
    companion object {
        const val IF_NONE_MATCH = "If-None-Match"
        private const val TAG_IMAGE_CACHE = "TAG_IMAGE_CACHE"

        fun renderPhoto(img: ImageView, activity: Activity, url: String, defaultDrw: Int, errDrw: Int, invokeCallback: InvokeCallback) {
            img.loadImgWithHeader(activity, url, defaultDrw, errDrw, invokeCallback)
        }

        fun loadingImgByGlideWithSignature(context: Context, key: String?, url: String, imageView: ImageView, errDrw: Int) {
            with(context) {
                // The view's current drawable serves as placeholder, so the previous picture stays
                // visible while the newly signed request loads; errDrw is shown on failure.
                Glide.with(this)
                        .setDefaultRequestOptions(RequestOptions.fitCenterTransform()
                                .signature(ObjectKey(key.orEmpty()))
                                .placeholder(imageView.drawable))
                        .load(url)
                        .error(errDrw)
                        .into(imageView)

            }
        }

        fun putImageCache(context: Context, value: String) {
            // apply() updates the in-memory preferences at once and writes the file in the
            // background, so a following getImageCache already sees the new value.
            context.getSharedPreferences("104group", Context.MODE_PRIVATE).edit().apply {
                putString(TAG_IMAGE_CACHE, value).apply()
            }
        }

        fun removeImageCache(context: Context) {
            context.getSharedPreferences("104group", Context.MODE_PRIVATE).edit().apply {
                remove(TAG_IMAGE_CACHE).apply()
            }
        }


        fun getImageCache(context: Context): String {
            return context.getSharedPreferences("104group", Context.MODE_PRIVATE)
                    .getString(TAG_IMAGE_CACHE, "") ?: ""
        }
    }
}
