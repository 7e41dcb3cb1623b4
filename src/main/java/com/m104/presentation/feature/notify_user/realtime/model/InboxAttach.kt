/*
 * Models a file or photo attached to an inbox message, holding its display metadata and upload
 * state. An attachment is built by constructing a subclass and chaining the with-methods, each of
 * which sets one field on the same instance and returns it. Upload updates can come through the
 * optional progressEvent subject, while progress and fileStatus are plain mutable fields.
 */
package com.m104.presentation.feature.notify_user.realtime.model

import android.net.Uri

import io.reactivex.subjects.Subject

sealed class InboxAttach(
    val uri: Uri?
) {
    var id: String? = null

    var name: String? = null

    var extension: String? = null

    var size: String? = null

    var path: String? = null

    var progressEvent: Subject<UploadEvent<UploadFileStatus, Int>>? = null

    var progress: Int = 0

    /**
     * Every new attachment starts in the Uploading status with progress at zero.
     */
    var fileStatus: UploadFileStatus = UploadFileStatus.Uploading()

    var deleteCallback: (() -> Unit)? = null

    /**
     * Returns the base type, so calling any of these first drops the photo subtype and withWidth
     * or withHeight are no longer reachable in the chain.
     */
    fun withFileName(name: String?): InboxAttach {
        this.name = name
        return this
    }

    fun withFileExtension(extension: String?): InboxAttach {
        this.extension = extension
        return this
    }

    fun withFileSize(size: String?): InboxAttach {
        this.size = size
        return this
    }

    fun withFilePath(path: String?): InboxAttach {
        this.path = path
        return this
    }

    fun withProgressEvent(progressEvent: Subject<UploadEvent<UploadFileStatus, Int>>?): InboxAttach {
        this.progressEvent = progressEvent
        return this
    }

    fun withDeleteCallback(deleteCallback: (() -> Unit)?): InboxAttach {
        this.deleteCallback = deleteCallback
        return this
    }

    class InboxAttachPhoto(uri: Uri?) : InboxAttach(uri) {

        var width: Int = 0

        var height: Int = 0

        fun withWidth(width: Int): InboxAttachPhoto {
            this.width = width
            return this
        }

        fun withHeight(height: Int): InboxAttachPhoto {
            this.height = height
            return this
        }
    }

    /**
     * Unlike a photo, a file attachment requires a non-null Uri.
     */
    class InboxAttachFile(uri: Uri) : InboxAttach(uri)
}
