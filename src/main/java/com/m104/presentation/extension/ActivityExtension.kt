/*
 * Activity extensions for screen, back and WebView handling. One pair hides and shows the system
 * bars through WindowInsetsControllerCompat. Another registers a lifecycle-bound back-press
 * handler. The last confirms a WebView can be built before running the caller's code; otherwise it
 * shows a dialog that cannot be dismissed, and both of its buttons end the process.
 */
package com.m104.presentation.extension

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity
import com.m104.presentation.R
import com.m104.presentation.view.dialog.AppCommonDialogFragment
import com.m104.presentation.view.dialog.AppCommonDialogType
import kotlin.system.exitProcess

fun Activity.enableFullScreen() {
    val window = window
    // Passing false lets content lay out behind the system bars. disableFullScreen does not set
    // this back, so the layout stays edge-to-edge after the bars reappear.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // A swipe from the screen edge shows the bars only briefly, and they hide again by themselves.
    windowInsetsController.systemBarsBehavior =
        WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
}

fun Activity.disableFullScreen() {
    val window = window
    val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
    // Only makes the bars visible again; the decor-fitting flag changed in enableFullScreen keeps
    // its value.
    windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
}

fun ComponentActivity.setOnBackPressedCallback(onBackPressed: () -> Unit) {
    // Passing this activity as the LifecycleOwner removes the callback when the activity is
    // destroyed. Because the callback is created enabled, it replaces the default back behaviour
    // while it is registered.
    onBackPressedDispatcher.addCallback(
        this,
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
    )
}

private const val ANDROID_SYSTEM_WEB_VIEW_MARKET_ID = "com.google.android.webview"

fun FragmentActivity.checkAndroidSystemWebViewEnable(onIsEnable: () -> Unit) {
    // runCatching treats any throwable from constructing a WebView as the system WebView being
    // unavailable. The caller's onIsEnable runs only on success.
    runCatching { WebView(this) }.onSuccess {
        onIsEnable()
    }.onFailure {
        val noticeDialogTitle: String = getString(R.string.please_install_android_system_webview_app_and_retry)
        val rightButtonText: String = getString(R.string.go_to_install)
        val leftButtonText: String = getString(R.string.user_confirm)
        AppCommonDialogFragment.newInstance(
            AppCommonDialogType.TwoButtonWithoutContent(
                title = noticeDialogTitle,
                leftButton = leftButtonText,
                rightButton = rightButtonText
            )
        ).apply {
            // Back presses and outside taps cannot close the dialog, so the user must choose a
            // button, and both buttons call exitProcess(0).
            this.isCancelable = false
            setLeftButtonClickListener {
                exitProcess(0)
            }
            setRightButtonClickListener {
                // Opens the store page for the WebView package first, so the user reaches the
                // install screen before the process ends.
                this@checkAndroidSystemWebViewEnable.openGooglePlayMarket(ANDROID_SYSTEM_WEB_VIEW_MARKET_ID)
                exitProcess(0)
            }
        }.show(supportFragmentManager, null)
    }
}

/**
 * Pads the view (the activity's content view when null) by the system bars and display cutout, so
 * an edge-to-edge screen keeps its content clear of them; the insets are passed on unchanged.
 */
fun Activity.applyEdgeToEdgeInsets(view: View?) {
    val target = view ?: findViewById<View>(android.R.id.content) ?: return
    ViewCompat.setOnApplyWindowInsetsListener(target) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}
