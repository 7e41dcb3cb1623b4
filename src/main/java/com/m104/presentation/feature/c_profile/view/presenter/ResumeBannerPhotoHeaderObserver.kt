/*
 * Loads the resume banner image into an ImageView once a photo-header request returns, choosing
 * the Glide signature from the response code so that a cached copy is either reused or refreshed.
 * The view's context reads and writes the stored etag through ImageCacheLoadingUtil, while
 * hostActivity drives the Glide loads. Every path stops if the presenter's view is detached or its
 * activity is finishing. On error it falls back to loading with the key it was given.
 */
package com.m104.presentation.feature.c_profile.view.presenter

import android.app.Activity
import android.widget.ImageView
import com.m104.presentation.R
import com.m104.presentation.ext.ErrorHandleDisposableObserver
import com.m104.presentation.feature.c_profile.domain.model.GetResumePhotoHeaderResult
import com.m104.presentation.feature.c_profile.view.utils.ImageCacheLoadingUtil
import timber.log.Timber

internal class ResumeBannerPhotoHeaderObserver(
    private val presenter: ResumeDetailOverviewPresenter,
    private val hostActivity: Activity,
    private val key: String?,
    private val imageUrl: String,
    private val img: ImageView
) : ErrorHandleDisposableObserver<GetResumePhotoHeaderResult>() {

    override fun onNext(getResumePhotoHeaderResult: GetResumePhotoHeaderResult) {
        super.onNext(getResumePhotoHeaderResult)
        presenter.mView?.let { view ->
            val context = view.context() ?: return
            view.activity() ?: return
            if (view.activity()?.isFinishing == true) {
                return
            }
            // The payload splits into response code, size and etag; size is only logged.
            val (code, size, etag) = getResumePhotoHeaderResult.payload
            Timber.d("header size: $size")
            // The response code decides which etag is used as the image signature
            when (code) {
                // A new image: store the returned etag so the next header request sends it, and
                // use it as the signature so Glide fetches fresh data instead of reusing the old
                // bitmap.
                200 -> {
                    Timber.d("etag code: 200")
                    ImageCacheLoadingUtil.putImageCache(context, etag)
                    ImageCacheLoadingUtil.loadingImgByGlideWithSignature(
                        hostActivity,
                        etag,
                        imageUrl,
                        img,
                        R.drawable.cp_default_background
                    )
                }
                // Not modified: keep the key passed in, which is the stored etag, so the signature
                // matches the earlier load.
                304 -> {
                    Timber.d("etag code: 304")
                    ImageCacheLoadingUtil.loadingImgByGlideWithSignature(
                        hostActivity,
                        key,
                        imageUrl,
                        img,
                        R.drawable.cp_default_background
                    )
                }
                // No image on the server: clear the stored etag so later requests don't send a
                // stale one, and load without the old key.
                404 -> {
                    Timber.d("user img is not found")
                    ImageCacheLoadingUtil.removeImageCache(context)
                    ImageCacheLoadingUtil.loadingImgByGlideWithSignature(
                        hostActivity,
                        "",
                        imageUrl,
                        img,
                        R.drawable.cp_default_background
                    )
                }
                else -> {
                    // Any other code leaves the stored etag untouched and loads with the existing
                    // key.
                    Timber.d("GetResumePhoto response code: $code")
                    ImageCacheLoadingUtil.loadingImgByGlideWithSignature(
                        hostActivity,
                        key,
                        imageUrl,
                        img,
                        R.drawable.cp_default_background
                    )
                }
            }
        }
    }

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        Timber.e(e)
        presenter.mView?.let {
            it.activity() ?: return
            if( it.activity()?.isFinishing == true) {
                return@onError
            }
            // Unlike onNext, this uses the view's current activity rather than hostActivity.
            ImageCacheLoadingUtil.loadingImgByGlideWithSignature(
                it.activity() ?: return,
                key,
                imageUrl,
                img,
                R.drawable.cp_default_background
            )
        }
    }
}
