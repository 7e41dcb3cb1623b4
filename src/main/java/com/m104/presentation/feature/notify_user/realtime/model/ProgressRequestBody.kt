/*
 * Serves an upload body from an in-memory byte array and reports progress to UploadCallbacks on
 * the main thread. Both constructors end with the whole payload in bytes, so contentLength is
 * known before OkHttp calls writeTo. writeTo copies the bytes to the sink in 2048-byte chunks and
 * posts ProgressUpdater and ProgressStatus runnables to a main-looper Handler, which call the
 * listener.
 */
package com.m104.presentation.feature.notify_user.realtime.model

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

    companion object {
        const val DEFAULT_BUFFER_SIZE = 2048
        const val FINISH = 0
        const val ERROR = 1
    }

    private val bytes: ByteArray
    private val type: MediaType
    private val mListener: UploadCallbacks

    constructor(bytes: ByteArray, type: MediaType, listener: UploadCallbacks) {
        this.bytes = bytes
        this.type = type
        mListener = listener
    }

    constructor(file: File, type: MediaType, listener: UploadCallbacks) {
        this.bytes = file2Bytes(file)
        this.type = type
        mListener = listener
    }

    private fun file2Bytes(file: File): ByteArray {
        //byte数组的大小要与文件大小一样
        val bytes = ByteArray(file.length().toInt())
        try {
            val bis = BufferedInputStream(FileInputStream(file))
            bis.read(bytes, 0, bytes.size)
            bis.close()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return bytes
    }

    override fun contentType(): MediaType? {
        return type
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return bytes.size.toLong()
    }

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        var uploaded: Long = 0
        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
        var read: Int
        val input = ByteArrayInputStream(bytes)
        // Posting through a Handler on the main Looper moves every listener call onto the UI
        // thread, whatever thread OkHttp writes on.
        val handler = Handler(Looper.getMainLooper())
        try {
            while ((input.read(buffer).also { read = it }) != -1) {
                // Progress is posted before uploaded grows, so each update reports the bytes sent
                // before this chunk: for 5000 bytes the chunks are 2048, 2048 and 904, and the
                // posted values are 0, 40 and 81 percent.
                handler.post(ProgressUpdater(uploaded, contentLength()))
                uploaded += read.toLong()
                sink.write(buffer, 0, read)
            }
            handler.post(ProgressStatus(FINISH))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while copying, including one thrown by the sink, is caught here and
            // turned into an ERROR status instead of propagating.
            handler.post(ProgressStatus(ERROR))
        } finally {
            input.close()
            // Runs whether or not the copy failed, so the input stream is always closed.
        }
    }

    interface UploadCallbacks {
        fun onProgressUpdate(percentage: Int)
        fun onError()
        fun onFinish()
    }

    private inner class ProgressUpdater internal constructor(
        private val mUploaded: Long,
        private val mTotal: Long
    ) : Runnable {
        override fun run() {
            // Multiplying by 100 before the Long division keeps the percentage from truncating to
            // 0; for example 2048 of 5000 gives 204800 / 5000 = 40.
            mListener.onProgressUpdate((100 * mUploaded / mTotal).toInt())
        }
    }

    inner class ProgressStatus(private val type: Int) : Runnable {
        override fun run() {
            when (type) {
                FINISH -> {
                    mListener.onFinish()
                }

                ERROR -> {
                    mListener.onError()     //上传失败回调
                    mListener.onFinish()
                }

                else -> Unit
            }

        }
    }
}
