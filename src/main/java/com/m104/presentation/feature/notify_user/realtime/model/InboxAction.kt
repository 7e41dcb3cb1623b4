/*
 * Pairs a drawable icon resource with the callback to run when an inbox action is chosen. The two
 * subclasses differ only in the default icon they supply, one for attachments and one for gallery
 * images.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import androidx.annotation.DrawableRes
import com.m104.presentation.R

/**
 * @Description(華面內 右側展開義行)
 */
sealed class InboxAction constructor(
        @DrawableRes val iconDrawable: Int,
        val callback: () -> Unit
) {
    class ActionAttachment(
            @DrawableRes iconDrawable: Int = R.drawable.ic_icon_chat_ic_file,
            callback: () -> Unit
    ) : InboxAction(iconDrawable, callback)

    class ActionGallery(
            iconDrawable: Int = R.drawable.ic_icon_chat_ic_image,
            callback: () -> Unit
    ) : InboxAction(iconDrawable, callback)
}
