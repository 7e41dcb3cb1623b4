/*
 * Helpers for files the user picks: copying content-URI data into the app's root storage folder,
 * reading a URI's name, MIME type and size, reading a whole file into memory, and classifying MIME
 * types. getFileFromUri relies on dumpFileMetaData to decide whether an existing copy can be
 * reused. It relies on isInsideFolder to keep the target path inside the root folder.
 */
package com.m104.presentation.feature.c_profile.view.file

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.text.TextUtils
import android.webkit.MimeTypeMap
import androidx.core.net.toFile
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.m104.presentation.feature.c_profile.view.file.model.FileDumpResult
import com.m104.presentation.util.utilities.StorageUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URLConnection
import timber.log.Timber

object FileUtils {

    /**
     * Bytes in one mebibyte: 1024 × 1024 = 1,048,576.
     */
    const val MB = (1024 * 1024).toLong()

    @JvmStatic
    fun getVideoDuration(context: Context, uri: Uri): Long {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(context, uri)
            // The duration comes back as a millisecond string; a missing value gives 0.
            val `val` = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return `val`?.toLong() ?: 0L
        } finally {
            retriever.release()
        }
    }

    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri, fileName: String): String? {
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        try {
            // The descriptor is opened read-only and closed in the finally block, whether the copy
            // succeeds or fails.
            parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
            val fileDescriptor = parcelFileDescriptor?.fileDescriptor
            val filePath = StorageUtil.getRootFolderPath(context)
            val dumpResult = dumpFileMetaData(context, uri)
            val newFileNameWithPath = filePath + File.separator + fileName

            // A name that resolves outside the root folder is refused: "../x.jpg" canonicalizes to
            // the folder's parent, so no ancestor matches and null is returned.
            if (!isInsideFolder(File(filePath + File.separator), File(newFileNameWithPath))) {
                Timber.e("Failed to load image: invalid file name $fileName")
                return null
            }

            if (newFileNameWithPath.isNotEmpty()) {
                val file = File(newFileNameWithPath)

                // The copy is skipped only when a file of the same size already exists. If the
                // metadata size is -1 (unknown), no existing length can match, so the data is
                // always copied again.
                if (!file.exists() || file.length() != dumpResult.fileSize) {
                    FileInputStream(fileDescriptor).use { fileInputStream ->
                        FileOutputStream(newFileNameWithPath).use { fileOutputStream ->
                            // The content is copied in 1 KB chunks until read returns 0 or -1.
                            val buffer = ByteArray(1024)
                            while (true) {
                                val read = fileInputStream.read(buffer)
                                if (read <= 0) {
                                    break
                                }
                                fileOutputStream.write(buffer, 0, read)
                            }
                            fileOutputStream.flush()
                        }
                    }
                }
            }
            // The path is returned whether the copy ran or an existing file was reused.
            return newFileNameWithPath
        } catch (e: FileNotFoundException) {
            Timber.e("Failed to load image: $e")
        } catch (e: Exception) {
            Timber.e("Failed to load image: $e")
        } finally {
            try {
                parcelFileDescriptor?.close()
            } catch (e: IOException) {
                Timber.e("Error closing ParcelFile Descriptor: $e")
            }
        }
        // Reached only after an exception was logged, so callers get null for any failure.
        return null
    }

    /**
     * Walks up the ancestors of the canonical file, where ".." and symlinks are already resolved,
     * until one equals the canonical folder. The folder itself gives false, because the walk
     * starts at the parent.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val base = folder.canonicalFile
        var parent = file.canonicalFile.parentFile
        while (parent != null) {
            if (parent == base) {
                return true
            }
            parent = parent.parentFile
        }
        return false
    }

    @JvmStatic
    fun dumpFileMetaData(context: Context, uri: Uri): FileDumpResult {
        val contentResolver = context.contentResolver
        val query = contentResolver.query(uri, null, null, null, null)
        // With no cursor, the URI is treated as a file path; androidx toFile requires a file
        // scheme, and size comes from the file itself.
        if (query == null) {
            val file = uri.toFile()
            val fileMimeType = getMimeType(file)

            return FileDumpResult(file.name, fileMimeType, file.length())
        }

        // These defaults are returned as they are when the cursor has no rows.
        var fileName = ""
        var fileMimeType = ""
        var fileSize = 0L
        query.use { cursor ->
            if (cursor.moveToFirst()) {
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileMimeType = contentResolver.getType(uri) ?: ""

                if (displayNameIndex >= 0) {
                    fileName = cursor.getString(displayNameIndex) ?: ""
                    val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // The size column is parsed as text; a null or non-numeric value becomes -1.
                    fileSize =
                            if (!cursor.isNull(sizeIndex)) {
                                cursor.getString(sizeIndex)
                            } else {
                                "-1"
                            }
                            .toLongOrNull() ?: -1
                }
            }
        }

        return FileDumpResult(fileName, fileMimeType, fileSize)
    }

    @JvmStatic
    fun getFileExtension(fileName: String?): String {
        // The extension is taken only when the last dot comes after the last separator:
        // "a/b.tar.gz" gives "gz", "dir.v2/readme" gives "" (dot 3, separator 6), and ".bashrc"
        // gives "bashrc".
        if (!TextUtils.isEmpty(fileName) && fileName != null) {
            val dot = fileName.lastIndexOf('.')
            val sep = fileName.lastIndexOf('/').coerceAtLeast(fileName.lastIndexOf('\\'))
            if (dot > sep) {
                return fileName.substring(dot + 1)
            }
        }
        return ""
    }

    @JvmStatic
    @Throws(IOException::class)
    fun loadFile(path: String?): ByteArray? {
        if (path == null) {
            return null
        }
        val file = File(path)
        if (file.exists()) {
            val fi = FileInputStream(file)
            // The buffer is sized from the file length, and reads repeat because a single read may
            // return fewer bytes than asked.
            var size = file.length().toInt()
            val bytes = ByteArray(size)
            var offset = 0

            while (offset < size) {
                val read = fi.read(bytes, offset, size - offset)
                if (read < 0) {
                    break
                }
                offset += read
            }
            // Reaching end of stream before filling the buffer throws rather than returning a
            // partly filled array.
            if (offset < size) {
                throw IOException("Could not completely read file " + file.name)
            }
            fi.close()
            return bytes
        }
        // A null path or a file that does not exist both give null.
        return null
    }

    @JvmStatic
    fun isPhoto(mimeType: String): Boolean {
        return mimeType == "image/jpeg" // JPG
                || mimeType == "image/png" // PNG
    }

    @JvmStatic
    fun isVideo(mimeType: String): Boolean {
        return mimeType == "video/webm" // WEBM
                || mimeType == "video/mp4" // MP4
                || mimeType == "video/mov" // MOV
                || mimeType == "video/quicktime" // MOV
    }

    @JvmStatic
    fun getMimeType(file: File): String {
        var mimeContentType = ""
        try {
            // Files with an extension are looked up in MimeTypeMap. Files without one open a
            // URLConnection on their file URL and use its content type. Any exception leaves the
            // result as "".
            if (file.extension.isNotEmpty()) {
                mimeContentType =
                        MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(file.extension)
                                .orEmpty()
            } else {
                val connection = FirebasePerfUrlConnection.instrument(file.toURI().toURL().openConnection()) as URLConnection
                mimeContentType = connection.contentType.orEmpty()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mimeContentType
    }
}
