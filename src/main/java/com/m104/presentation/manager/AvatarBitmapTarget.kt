/*
 * Receives a bitmap loaded by Glide and saves it on the user manager as a Base64 PNG string. It
 * then hands the same bitmap to an Rx single observer.
 */
package com.m104.presentation.manager

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Base64
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.m104.presentation.model.User
import io.reactivex.SingleObserver
import java.io.ByteArrayOutputStream

/**
 * Bitmap Target (For Glide)
 */
class AvatarBitmapTarget(private val manager: UserManager, private val user: User,
                         private val observer: SingleObserver<Bitmap>) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap,
                                 transition: Transition<in Bitmap>?) {
        val outputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 is ignored and the whole bitmap is encoded.
        resource.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        // NO_WRAP keeps the Base64 text on one line, with no newlines.
        val base64Avatar = Base64.encodeToString(outputStream.toByteArray(),
                Base64.NO_WRAP)
        manager.saveUserAvatar(user, base64Avatar)
        // The observer is told only after the avatar has been saved.
        observer.onSuccess(resource)
    }

    /**
     * Nothing is released when Glide clears this load.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit

    override fun onLoadFailed(errorDrawable: Drawable?) {
        observer.onError(IllegalStateException("Avatar image could not be loaded"))
    }

}
