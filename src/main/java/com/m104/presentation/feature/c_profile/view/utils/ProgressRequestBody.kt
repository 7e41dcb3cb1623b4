/*
 * Wraps bytes as an OkHttp request body that reports upload progress; the bytes are given directly
 * or read whole from a file. writeTo copies them to the sink in 2048-byte chunks and posts one
 * progress runnable per chunk to the main looper, so every UploadCallbacks method runs on the main
 * thread in the order it was posted. After the copy it posts one success or error status, and then
 * a finish status.
 */
package com.m104.presentation.feature.c_profile.view.utils

import android.os.Handler
import android.os.Looper
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class ProgressRequestBody : RequestBody {

    private var bytes: ByteArray
    /**
     * Set when the file could not be read; writeTo then reports the error and fails the upload.
     */
    private var readError: IOException? = null
    private val type: MediaType
    private val listener: UploadCallbacks

    companion object {
        const val DEFAULT_BUFFER_SIZE = 2048
        const val FINISH = 0
        const val ERROR = 1
        const val SUCCESS = 2
    }

    interface UploadCallbacks {

        fun onProgressUpdate(percentage: Int)

        fun onFinish()

        fun onError()

        fun onSuccess()
    }

    constructor (bytes: ByteArray, type: MediaType, listener: UploadCallbacks) {
        this.bytes = bytes
        this.type = type
        this.listener = listener
    }

    /**
     * The empty array only initializes the field; file2Bytes then replaces it with the whole
     * file's contents, before any upload starts.
     */
    constructor (file: File, type: MediaType, listener: UploadCallbacks) {
        this.bytes = ByteArray(0)
        this.type = type
        this.listener = listener
        this.bytes = file2Bytes(file)
    }

    override fun contentType(): MediaType {
        return type
    }

    override fun contentLength(): Long {
        return bytes.size.toLong()
    }

    /**
     * Exceptions during the copy are printed and reported through onError instead of being
     * rethrown to OkHttp. A file that could not be read is reported the same way, and its error
     * is then thrown, so the request fails rather than sending the unread array.
     */
    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var uploaded: Long = 0
        val byteArrayInputStream = ByteArrayInputStream(bytes)

        // update progress on UI thread
        val handler = Handler(Looper.getMainLooper())

        readError?.let {
            handler.post(ProgressStatus(ERROR))
            handler.post(ProgressStatus(FINISH))
            throw it
        }

        try {
            var read: Int
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)

            while ((byteArrayInputStream.read(buffer).also { read = it }) != -1) {
                // Progress is taken before this chunk is added, so 5000 bytes post 0, 40 and 81;
                // an empty array posts nothing, so the total is never zero when divided.
                handler.post(ProgressUpdater(uploaded, contentLength()))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
            handler.post(ProgressStatus(SUCCESS))
        } catch (e: Exception) {
            e.printStackTrace()
            handler.post(ProgressStatus(ERROR))
        } finally {
            byteArrayInputStream.close()
            // send finish event
            handler.post(ProgressStatus(FINISH))
        }
    }

    /**
     * If opening or reading fails, the exception is printed and kept in readError, so the upload
     * fails in writeTo instead of sending the unread array.
     */
    private fun file2Bytes(file: File): ByteArray {
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        try {
            val buf = BufferedInputStream(FileInputStream(file))
            buf.read(bytes, 0, bytes.size)
            buf.close()
        } catch (e: IOException) {
            e.printStackTrace()
            readError = e
        }
        return bytes
    }

    /**
     * Captures both counts when it is posted, so the main thread sees that moment's values rather
     * than the live counter.
     */
    private inner class ProgressUpdater internal constructor(
        private val uploaded: Long,
        private val total: Long
    ) : Runnable {
        override fun run() {
            listener.onProgressUpdate((100 * uploaded / total).toInt())
        }
    }

    inner class ProgressStatus(
        private val type: Int
    ) : Runnable {
        override fun run() {
            when (type) {
                FINISH -> {
                    listener.onFinish()
                }
                ERROR -> {
                    listener.onError()
                }
                SUCCESS -> {
                    listener.onSuccess()
                }
            }
        }
    }
}
