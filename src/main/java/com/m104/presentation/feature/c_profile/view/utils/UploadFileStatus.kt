/*
 * Lists the upload outcomes a caller can receive: Uploading carries a percentage, and the others
 * carry an optional message that defaults to empty.
 */
package com.m104.presentation.feature.c_profile.view.utils

sealed class UploadFileStatus {
    class Success(val message: String = "") : UploadFileStatus()
    class Failure(val message: String = "") : UploadFileStatus()
    class Error(val message: String = "") : UploadFileStatus()
    class Abnormal(val message: String = "") : UploadFileStatus()
    class Uploading(val progress: Int = 0) : UploadFileStatus()
}
