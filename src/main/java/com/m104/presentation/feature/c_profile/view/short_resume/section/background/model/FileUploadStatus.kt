/*
 * Represents the states of a file upload as a closed set, each carrying a string resource id for
 * its message with a default text per state.
 */
package com.m104.presentation.feature.c_profile.view.short_resume.section.background.model

import androidx.annotation.StringRes
import com.m104.presentation.R

/**
 * The subclasses are plain classes, not data classes, so two instances compare by identity even
 * when their messages match.
 */
sealed class FileUploadStatus {

    class Uploading(
            @StringRes
            val message: Int = R.string.cp_txt_uploading,
    ): FileUploadStatus()

    class Failure(
            @StringRes
            val message: Int = R.string.cp_txt_upload_fail,
    ): FileUploadStatus()

    class Success(
            @StringRes
            val message: Int = R.string.cp_txt_upload_success,
    ): FileUploadStatus()

    class Error(
            @StringRes
            val message: Int = R.string.cp_txt_try_again_later,
            error: Throwable? = null,
    ): FileUploadStatus()
}
