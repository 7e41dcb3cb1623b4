/*
 * Builds a ProgressRequestBody for a file and turns its callbacks into UploadFileStatus values,
 * which it passes to one lambda.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.webkit.MimeTypeMap
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.File
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * For [ProgressRequestBody], define to the helper way to use easy to create [ProgressRequestBody].
 */
object RequestBodyHelper {

    @JvmStatic
    fun getProgressRequestBody(
        file : File,
        callback: (status: UploadFileStatus) -> Unit
    ): RequestBody {
        // The MIME type comes from the file extension through MimeTypeMap, and becomes an empty
        // string for an unknown extension. A file with no extension is instead opened as a URL
        // connection, instrumented for Firebase Performance, and its guessed content type is used
        // (the file stream that reading it opens is closed). A type that is empty or unparsable is
        // sent as application/octet-stream.
        val mimeType =
            if (file.extension.isEmpty()) {
                (FirebasePerfUrlConnection
                    .instrument(file.toURI().toURL().openConnection()) as URLConnection)
                    .run { contentType.also { runCatching { getInputStream().close() } } }
            } else {
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(file.extension) ?: ""
            }

        return ProgressRequestBody(
            file,
            mimeType.orEmpty().toMediaTypeOrNull() ?: "application/octet-stream".toMediaType(),
            object : ProgressRequestBody.UploadCallbacks {
                override fun onProgressUpdate(percentage: Int) {
                    callback(UploadFileStatus.Uploading(percentage))
                }

                // onFinish is ignored, so the lambda receives only Uploading values and then
                // Success or Error.
                override fun onFinish() {
                }

                override fun onError() {
                    callback(UploadFileStatus.Error())
                }

                override fun onSuccess() {
                    callback(UploadFileStatus.Success())
                }
            })
    }

}
