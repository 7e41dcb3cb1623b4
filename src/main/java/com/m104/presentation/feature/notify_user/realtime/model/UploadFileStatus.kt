/*
 * A closed set of upload states: only Uploading carries an integer progress, and every other state
 * carries an optional message.
 */
package com.m104.presentation.feature.notify_user.realtime.model

sealed class UploadFileStatus {
    class Error(val message: String = "") : UploadFileStatus()
    class Uploading(val progress: Int = 0) : UploadFileStatus()
    class Success(val message: String = "") : UploadFileStatus()
    class Failure(val message: String = "") : UploadFileStatus()
    class Abnormal(val message: String = "") : UploadFileStatus()
}
