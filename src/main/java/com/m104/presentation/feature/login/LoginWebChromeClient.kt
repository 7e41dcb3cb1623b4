/*
 * Bridges the login WebView's browser events to LoginActivity. Page titles and load progress
 * update the activity's screen, script errors go to the crash log, and web permission requests are
 * refused. A file input on the page launches either the camera, after a permission check, or a
 * content picker. The page's callback is parked in activity.imagePathCallback and the camera's
 * file path in activity.cameraImagePath. Both are left on the activity for its result handling of
 * request codes 6005 and 6006.
 */
package com.m104.presentation.feature.login

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.core.content.FileProvider

import com.m104.presentation.R
import com.m104.presentation.app_core.view.BaseActivity
import com.m104.presentation.util.utilities.CrashLogUtil

import java.io.File
import java.util.Locale

class LoginWebChromeClient(private val activity: LoginActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        title?.let {
            activity.changeWebViewTitle(it)
        }
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // Only error-level messages are logged, formatted for example as "LoginActivity: Error: x
        // is undefined at app.js:12". Locale.US keeps the number formatting fixed.
        if (consoleMessage.messageLevel() == ConsoleMessage.MessageLevel.ERROR) {
            CrashLogUtil.log(
                Exception("ConsoleMessage Error"),
                String.format(
                    Locale.US, "LoginActivity: Error: %s at %s:%d",
                    consoleMessage.message(),
                    consoleMessage.sourceId(),
                    consoleMessage.lineNumber()
                )
            )
        }
        // Returning the default result leaves the WebView's own console handling in place.
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // Any value below 100 keeps the loading view, and only a completed load shows the content.
        if (newProgress < 100) {
            activity.mDataViewControl?.renderLoading(false)
        } else {
            activity.mDataViewControl?.renderContent()
        }
    }

    // logic for taking photo
    private fun dispatchTakePictureIntent() {
        if (activity.isFinishing) {
            return
        }
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            val photoFile: File? = activity.createFile(false, ".jpg")
            // With no file, or if creating it throws, no camera is launched.
            if (photoFile != null) {
                activity.cameraImagePath = "file://${photoFile.absolutePath}"
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        activity,
                        "com.m104.provider",
                        photoFile
                    )
                )
                activity.startActivityForResult(takePictureIntent, 6005)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun dispatchPickFileIntent(type: Array<String?>?) {
        val intent = Intent()
        if (type == null || type.isEmpty()) {
            intent.type = "*/*"
        } else if (type.size == 1 && type[0]?.isNotEmpty() == true) {
            intent.type = type[0]
        } else {
            val s = type[0]
            val index = s?.indexOf('/') ?: -1
            if (index != -1) {
                val mime = s?.substring(0, index)
                intent.type = "$mime/*"
            } else {
                intent.type = "*/*"
            }
            intent.putExtra(Intent.EXTRA_MIME_TYPES, type)
        }
        intent.action = Intent.ACTION_GET_CONTENT
        val chooser =
            Intent.createChooser(intent, activity.getString(R.string.webview_title_pick_photo))
        activity.startActivityForResult(chooser, 6006)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Every permission request from page content is refused.
        request.deny()
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val captureEnabled = fileChooserParams.isCaptureEnabled
        // The callback is stored before any other check and replaces one left by an earlier
        // chooser.
        activity.imagePathCallback = filePathCallback
        if (activity.isFinishing) {
            return false
        }
        if (captureEnabled) {
            activity.askCameraPermission(object : BaseActivity.PermissionCallBack {
                override fun onGranted() {
                    dispatchTakePictureIntent()
                }

                override fun onRejected() {
                    // Answering null tells the page that no file was chosen.
                    activity.imagePathCallback?.onReceiveValue(null)
                }
            })
        } else {
            dispatchPickFileIntent(fileChooserParams.acceptTypes)
        }
        // Returning true means this client has taken the callback, and the WebView waits for it to
        // be answered.
        return true
    }
}
