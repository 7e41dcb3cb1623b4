/*
 * Receives the Uri stream of a cloud file fetch, passing each Uri to fetchCallback and turning
 * known fetch failures into UI on the chat fragment: size and extension errors show a blocking
 * dialog, while remote and invalid-file errors show a snackbar.
 */
package com.m104.presentation.feature.notify_user.realtime

import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.m104.presentation.R
import com.m104.presentation.feature.notify_user.realtime.exception.FileExceedSizeException
import com.m104.presentation.feature.notify_user.realtime.exception.FileExtensionUnSupportedException
import com.m104.presentation.feature.notify_user.realtime.exception.FileInvalidException
import com.m104.presentation.feature.notify_user.realtime.exception.FileRemoteIssueException

import io.reactivex.observers.DisposableObserver

class CloudFileFetchObserver(
  val fetchCallback: ((Uri) -> Unit),
  val fragment: CompanyContactUserRealTimeDetailFragment,
  val activity: FragmentActivity
) : DisposableObserver<Uri>() {
  /**
   * Completion needs no handling because each Uri is already delivered in onNext.
   */
  override fun onComplete() {
  }

  override fun onNext(t: Uri) {
    fetchCallback.invoke(t)
  }

  /**
   * Size and extension failures share the same title and message strings, as do remote and invalid
   * failures; any other Throwable matches no branch and shows nothing.
   */
  override fun onError(e: Throwable) {
    when (e) {
      is FileExceedSizeException -> {
        val title = activity.getString(R.string.txt_fetch_file_error_title_4)
        val message = activity.getString(R.string.txt_fetch_file_error_message_4)
        fragment.renderBlockDialog(title, message)
      }
      is FileRemoteIssueException -> {
        val message = activity.getString(R.string.txt_fetch_file_error_message_3)
        fragment.showSnackBarMsg(message)
      }
      is FileInvalidException -> {
        val message = activity.getString(R.string.txt_fetch_file_error_message_3)
        fragment.showSnackBarMsg(message)
      }
      is FileExtensionUnSupportedException -> {
        val title = activity.getString(R.string.txt_fetch_file_error_title_4)
        val message = activity.getString(R.string.txt_fetch_file_error_message_4)
        fragment.renderBlockDialog(title, message)
      }
    }
  }
}
