/*
 * Classifies Uris by scheme, builds Uris for files and resources, and reads content-provider data
 * in three ways: metadata through a query, a filesystem path through the data column, and a byte
 * copy into the app's external files directory. Every scheme predicate goes through
 * getSchemeOrNull, so a null Uri or a missing scheme compares as an empty string and the predicate
 * returns false instead of throwing. The name and size helpers work on plain path strings, and
 * readableFileSize turns byte counts into unit strings. The object holds no mutable state, so its
 * calls need no particular order.
 */
package com.m104.presentation.util.utilities

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap

import com.m104.presentation.extension.getSafeExternalFilesDir
import com.m104.presentation.model.FileInfoData

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.MalformedURLException
import java.net.URL
import java.net.URLConnection
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow

object FileUriUtil {
    @JvmField
    val LOCAL_FILE_SCHEME = "file"

    @JvmField
    val LOCAL_CONTENT_SCHEME = "content"

    @JvmField
    val LOCAL_ASSET_SCHEME = "asset"

    /**
     * Only the path of this Uri is used, by isLocalContactUri, which excludes contacts Uris whose
     * path begins with it so that contact photo Uris do not count as contact Uris.
     */
    private val LOCAL_CONTACT_IMAGE_URI = Uri.withAppendedPath(
        ContactsContract.AUTHORITY_URI,
        "display_photo"
    )

    @JvmField
    val LOCAL_RESOURCE_SCHEME = "res"

    /**
     * This is the platform's android.resource scheme, which getUriForQualifiedResource pairs with
     * a package-name authority.
     */
    @JvmField
    val QUALIFIED_RESOURCE_SCHEME = ContentResolver.SCHEME_ANDROID_RESOURCE

    @JvmField
    val DATA_SCHEME = "data"

    @JvmField
    val HTTP_SCHEME = "http"

    @JvmField
    val HTTPS_SCHEME = "https"

    /**
     * A null Uri returns null, while a string that java.net.URL cannot parse, such as a scheme
     * with no URL handler, surfaces as an unchecked RuntimeException wrapping the
     * MalformedURLException.
     */
    fun uriToUrl(uri: Uri?): URL? {
        var url: URL? = null

        try {
            if (uri == null) {
                return null
            }

            url = URL(uri.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }

        return url
    }

    fun isNetworkUri(uri: Uri?): Boolean {
        val scheme = getSchemeOrNull(uri)
        return HTTPS_SCHEME == scheme || HTTP_SCHEME == scheme
    }

    fun isLocalFileUri(uri: Uri?): Boolean {
        return LOCAL_FILE_SCHEME == getSchemeOrNull(uri)
    }

    fun isLocalContentUri(uri: Uri?): Boolean {
        return LOCAL_CONTENT_SCHEME == getSchemeOrNull(uri)
    }

    /**
     * The && short-circuits, so only content Uris with the contacts authority reach the
     * force-unwrapped path, and those must have a path.
     */
    fun isLocalContactUri(uri: Uri): Boolean {
        return (isLocalContentUri(uri) && ContactsContract.AUTHORITY == uri.authority
                && !uri.path!!.startsWith(LOCAL_CONTACT_IMAGE_URI.path!!))
    }

    fun isLocalCameraUri(uri: Uri): Boolean {
        val uriString: String = uri.toString()
        return (uriString.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ||
                uriString.startsWith(MediaStore.Images.Media.INTERNAL_CONTENT_URI.toString()))
    }

    fun isLocalAssetUri(uri: Uri?): Boolean {
        return LOCAL_ASSET_SCHEME == getSchemeOrNull(uri)
    }

    fun isLocalResourceUri(uri: Uri?): Boolean {
        return LOCAL_RESOURCE_SCHEME == getSchemeOrNull(uri)
    }

    fun isQualifiedResourceUri(uri: Uri?): Boolean {
        return QUALIFIED_RESOURCE_SCHEME == getSchemeOrNull(uri)
    }

    fun isDataUri(uri: Uri?): Boolean {
        return DATA_SCHEME == getSchemeOrNull(uri)
    }

    /**
     * Returning "" instead of null lets the constant-first equality checks in the predicates
     * simply fail.
     */
    private fun getSchemeOrNull(uri: Uri?): String {
        return if (uri == null) "" else (uri.scheme ?: "")
    }

    /**
     * For content Uris it queries the provider and reads the MediaStore data column from the first
     * row. It returns null when there is no cursor, no row, or no such column, and the finally
     * block closes the cursor even if the query throws. For any other scheme it returns the Uri's
     * path component unchanged.
     */
    fun getRealPathFromUri(contentResolver: ContentResolver, srcUri: Uri): String? {
        var result: String? = null

        if (isLocalContentUri(srcUri)) {
            var cursor: Cursor? = null
            result = try {
                cursor = contentResolver.query(srcUri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val index: Int = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                    if (index != -1) cursor.getString(index) else null
                } else {
                    null
                }
            } finally {
                cursor?.close()
            }
        } else if (isLocalFileUri(srcUri)) {
            result = srcUri.path
        } else {
            result = srcUri.path
        }

        return result
    }


    /**
     * A read-only descriptor is opened only for content Uris, and both other schemes and a
     * FileNotFoundException yield null. The caller owns the returned descriptor and must close it.
     */
    fun getAssetFileDescriptor(contentResolver: ContentResolver, srcUri: Uri?): AssetFileDescriptor? {
        var fileDescriptor: AssetFileDescriptor? = null

        if (isLocalContentUri(srcUri)) {
            try {
                fileDescriptor = contentResolver.openAssetFileDescriptor(srcUri!!, "r")
            } catch (e: FileNotFoundException) {
            }
        }

        return fileDescriptor
    }

    fun getUriForFile(file: File?): Uri {
        return Uri.fromFile(file)
    }

    /**
     * The builder makes the path absolute and adds no authority, so resource id 42 becomes
     * res:/42.
     */
    fun getUriForResourceId(resourceId: Int): Uri {
        return Uri.Builder()
            .scheme(LOCAL_RESOURCE_SCHEME)
            .path(resourceId.toString())
            .build()
    }

    fun getUriForQualifiedResource(packageName: String?, resourceId: Int): Uri {
        return Uri.Builder()
            .scheme(QUALIFIED_RESOURCE_SCHEME)
            .authority(packageName)
            .path(resourceId.toString())
            .build()
    }

    /**
     * The uri!! throws on a null Uri. Name and size are read from the first row, and a missing
     * name column gives "". A null size is mapped through "-1" to 0. If there is no row, the
     * FileInfoData keeps its defaults, and use closes the cursor even on an exception.
     */
    fun dumpFileMetaData(contentResolver: ContentResolver, uri: Uri?): FileInfoData {
        val fileInfoData = FileInfoData()
        val cursor: Cursor? = contentResolver.query(uri!!, null, null, null, null)
        cursor.use {
            if (cursor != null && cursor.moveToFirst()) {
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                fileInfoData.name = if (displayNameIndex != -1) cursor.getString(displayNameIndex) else ""
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                var fileSize : String
                if (!cursor.isNull(sizeIndex)) {
                    fileSize = cursor.getString(sizeIndex)
                } else {
                    fileSize = "-1"
                }
                fileInfoData.fileSize = if (fileSize == "-1") 0 else (fileSize.toLong())
            }
        }
        return fileInfoData
    }

    /**
     * Copies the provider's content to a file called displayName inside the external files
     * subdirectory. It returns that file's path, or null on any failure. An existing file whose
     * length equals fileSize is reused without copying, so repeated calls with the same name and
     * size skip the copy.
     */
    fun downloadFileFromUri(context: Context, uri: Uri, displayName: String, fileSize : Long): String? {
        var parcelFileDescriptor: ParcelFileDescriptor? = null
        var fileName: String? = null
        try {
            parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
            val parentPath = context.getSafeExternalFilesDir("104").absolutePath
            // The directory must exist before the output stream opens the file; mkdir creates only
            // the last level.
            isExist(parentPath)
            val childPath = displayName
            fileName = parentPath + File.separator + childPath
            var file: File
            file = File(fileName)
            val parentCanonicalPath = File(parentPath).canonicalPath
            // The canonical comparison rejects names such as "../x" that resolve outside the
            // directory. The appended separator requires a true child, so neither the directory
            // itself nor a sibling sharing its name as a prefix is accepted.
            if (!file.canonicalPath.startsWith(parentCanonicalPath + File.separator)) {
                return null
            }
            // Copy only when the target is missing or its size differs
            if (!file.exists() || file.length() != fileSize) {
                val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
                val fis: InputStream = FileInputStream(fileDescriptor)
                fis.use {
                val fos: OutputStream = FileOutputStream(fileName)
                fos.use {
                val buffer = ByteArray(1024)
                var n: Int
                // read returns -1 at end of stream, and the > 0 test ends the loop there.
                while (fis.read(buffer).also { n = it } > 0) {
                    fos.write(buffer, 0, n)
                }
                fos.flush()
                }
                }
            }
            parcelFileDescriptor?.close()
        } catch (e: FileNotFoundException) {
            // Any failure, including an unreadable Uri or a write error, makes the result null
            // instead of a path.
            return null
        } catch (e: Exception) {
            return null
        } finally {
            if (parcelFileDescriptor != null) {
                try {
                    parcelFileDescriptor!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return fileName
    }


    private fun isExist(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.mkdir()
        }
    }

    /**
     * Only the last path segment is examined, so dots in directory names are ignored: "a.b/c"
     * gives "", "x.tar.gz" gives "gz", and "x." gives "".
     */
    fun getFileExtension(fullName: String?): String {
        val fileName = File(fullName ?: "").name
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex == -1) "" else fileName.substring(dotIndex + 1)
    }

    /**
     * This mirrors getFileExtension: "x.tar.gz" gives "x.tar", a name without a dot is returned
     * whole, and ".hidden" gives "".
     */
    fun getNameWithoutExtension(file: String?): String {
        val fileName = File(file ?: "").name
        val dotIndex = fileName.lastIndexOf('.')
        return if (dotIndex == -1) fileName else fileName.substring(0, dotIndex)
    }

    fun getName(file: String?): String? {
        return File(file ?: "").name
    }

    /**
     * File.length returns 0 for a missing file, so null or nonexistent input yields 0.
     */
    fun getFileSize(file: String?): Long {
        return File(file ?: "").length()
    }

    fun getReadableFileSize(file : String?): String? {
        return FileUriUtil.readableFileSize(File(file ?: "").length())
    }

    fun readableFileSize(size: Long): String? {
        return FileUriUtil.readableFileSize(size.toDouble(), 1024.0)
    }

    /**
     * The unit index is the floor of log base divider of size. For 1536 bytes,
     * log10(1536)/log10(1024) is about 1.06, giving index 1, and 1536/1024 = 1.5 formats as
     * "1.5KB". Zero or negative sizes return "0KB" before any logarithm is taken.
     */
    fun readableFileSize(size: Double, divider: Double = 1024.0): String? {
        if (size <= 0) {
            return "0KB"
        }
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size) / log10(divider)).toInt()
        return DecimalFormat("#,##0.##").format(size / divider.pow(digitGroups.toDouble())).toString() + units[digitGroups]
    }

    /**
     * The platform MimeTypeMap is tried first, by extension. Only a path without an extension
     * falls back to URLConnection's content-type guess for the file. An exception leaves mimeType
     * as "", and a null lookup result also fails the contains check, so both return false.
     */
    fun isImageMimeType(path: String): Boolean {
        var urlConnection: URLConnection? = null
        var mimeType: String?
        mimeType = ""
        try {
            val extension = getFileExtension(path)
            if (extension.isNotEmpty()) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } else {
                urlConnection = File(path).toURI().toURL().openConnection()
                mimeType = urlConnection.contentType
                urlConnection.getInputStream().close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return mutableListOf(
            "image/jpeg",
            "image/jpeg",
            "image/gif",
            "image/png",
            "image/x-ms-bmp",
            "image/vnd.wap.wbmp",
            "image/webp"
        ).contains(mimeType)
    }

    /**
     * Null passes through as null. Uri.parse does not validate, so any non-null string yields a
     * Uri.
     */
    fun parseUriOrNull(uriAsString: String?): Uri? {
        return if (uriAsString != null) (Uri.parse(uriAsString)) else null
    }
}
