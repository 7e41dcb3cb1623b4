/*
 * Extension functions on Context that resolve themed resources, copy content-URI files into the
 * cache, control the soft keyboard, build rounded snackbars and toasts, toggle a debug component
 * and launch outside apps with fallbacks. The color lookups go through getThemedContext, and
 * getFileFromUri relies on getFileNameFromUri for its target name. openGooglePlayMarket falls back
 * to openBrowser, which in turn falls back to AdWebActivity. Every snackbar variant is styled by
 * RoundSnackBarHelper.configSnackBar before it is shown. switchDevelopDebugMode and
 * isDevelopDebugMode share defaultComponentName, so they always act on the same component.
 */
package com.m104.presentation.extension

import android.app.Activity
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.m104.presentation.R
import com.m104.presentation.app_core.view.utils.RoundSnackBarHelper
import com.m104.presentation.databinding.LayoutToastBinding
import com.m104.presentation.debug.DevelopDebugActivity
import com.m104.presentation.feature.webview.AdWebActivity
import java.io.File
import java.io.FileOutputStream

/**
 * The color is resolved against getThemedContext, so it follows AppCompat's default night mode
 * even when this context's own configuration does not.
 */
@ColorInt
infix fun Context.takeColor(@ColorRes color: Int): Int =
    ContextCompat.getColor(getThemedContext(), color)

/**
 * The same lookup with the context passed as the first argument.
 */
@ColorInt
@JvmName("takeColorOf")
fun takeColor(context: Context, @ColorRes color: Int): Int = context.takeColor(color)

fun Context.takeColorStateList(@ColorRes res: Int): ColorStateList? =
    ContextCompat.getColorStateList(getThemedContext(), res)

fun Context.takeDrawable(@DrawableRes res: Int): Drawable? =
    ContextCompat.getDrawable(this, res)

/**
 * Builds a new configuration context on every call. Example: uiMode 0x21 with MODE_NIGHT_NO is
 * masked to 0x01, then ORed with 0x10 to give 0x11.
 */
fun Context.getThemedContext(): Context {
    val newConfiguration = Configuration(resources.configuration)
    // Clear the night bits, then apply the app-wide night mode
    val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()
    val nightMode = AppCompatDelegate.getDefaultNightMode()
    // Any other mode, such as follow-system or unspecified, keeps the original uiMode unchanged.
    val newUiMode = when (nightMode) {
        AppCompatDelegate.MODE_NIGHT_YES -> mode or Configuration.UI_MODE_NIGHT_YES
        AppCompatDelegate.MODE_NIGHT_NO -> mode or Configuration.UI_MODE_NIGHT_NO
        else -> resources.configuration.uiMode
    }
    newConfiguration.uiMode = newUiMode
    return createConfigurationContext(newConfiguration)
}

/**
 * Copies the URI's content into cacheDir under its display name; any exception yields null. When
 * openInputStream returns null, the File is returned without anything written to it.
 */
fun Context.getFileFromUri(uri: Uri): File? {
    return runCatching {
        val inputStream = contentResolver.openInputStream(uri)
        // Keep only the last path segment so the copy stays inside the cache dir
        val file = File(cacheDir, File(getFileNameFromUri(uri)).name)
        inputStream?.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
        file
    }.getOrNull()
}

/**
 * Returns an empty string when the cursor is null, has no rows, lacks DISPLAY_NAME, or holds a
 * null value there.
 */
fun Context.getFileNameFromUri(uri: Uri): String {
    val cursor = contentResolver.query(uri, null, null, null, null, null)
    return cursor?.use {
        if (it.moveToFirst()) {
            val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (nameIndex >= 0) it.getString(nameIndex) ?: "" else ""
        } else {
            ""
        }
    } ?: ""
}

/**
 * Returns the size in MB, or -1 when it cannot be determined.
 */
fun Context.getFileSize(uri: Uri): Float {
    val contentResolver = contentResolver ?: return -1f
    val cursor = contentResolver.query(uri, null, null, null, null) ?: return -1f
    return cursor.use {
        if (it.moveToFirst()) {
            val index = it.getColumnIndex(OpenableColumns.SIZE)
            if (index != -1) it.getLong(index) else null
        } else {
            null
        }
    }?.let { it.toFloat() / (1024 * 1024) } ?: -1f
}

fun Context.isPdfFile(uri: Uri): Boolean {
    // Relies on the MIME type the resolver reports; a null type gives false.
    return contentResolver?.getType(uri) == "application/pdf"
}

fun Context.showKeyboard(view: EditText) {
    // Focus is requested first because the input method shows the keyboard only for the focused
    // view.
    view.requestFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun Context.hideKeyboard(view: EditText) {
    view.clearFocus()
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Hiding works through the view's window token; flag 0 hides the keyboard however it was
    // shown.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.createDefaultLogoDrawable(
    name: String,
    cornerRadius: Int = 8,
    size: Int = 100
): Drawable {
    var logoSize = size
    // A non-positive size falls back to 100 pixels, and an empty name draws "NA".
    if (logoSize <= 0) logoSize = 100
    val firstChar = name.getOrNull(0)?.toString() ?: "NA"
    val bitmap = Bitmap.createBitmap(logoSize, logoSize, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)
    // The rounded background is painted with the R.color.transparent resource, and the corner
    // radius is converted from dp.
    paint.color = ContextCompat.getColor(this, R.color.transparent)
    canvas.drawRoundRect(
        RectF(0f, 0f, logoSize.toFloat(), logoSize.toFloat()),
        cornerRadius.dpToPxFloat(),
        cornerRadius.dpToPxFloat(),
        paint
    )
    paint.color = Color.WHITE
    // The text is half the bitmap side, so 50 px for a 100 px logo.
    paint.textSize = (logoSize / 2).toFloat()
    paint.textAlign = android.graphics.Paint.Align.CENTER
    // Centers the glyph vertically using ascent (negative) and descent. Say ascent is -46 and
    // descent 12: y = 50 - (-34)/2 = 67.
    val y = logoSize / 2f - (paint.descent() + paint.ascent()) / 2
    canvas.drawText(firstChar, logoSize / 2f, y, paint)
    return BitmapDrawable(resources, bitmap)
}

fun Context.showRoundSnackBar(
    parentView: View,
    message: CharSequence,
    anchorView: View? = null,
    onDismiss: (() -> Unit)? = null
) {
    Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
        .apply {
            anchorView?.let { setAnchorView(it) }
            RoundSnackBarHelper.configSnackBar(this@showRoundSnackBar, this@apply)
            // No action is set here, so onDismiss runs for every dismissal: swipe, timeout, manual
            // dismiss or replacement by another snackbar.
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    if (event != DISMISS_EVENT_ACTION) {
                        onDismiss?.invoke()
                    }
                }
            })
        }.show()
}

fun Context.makeRoundActionSnackBar(
    parentView: View,
    message: CharSequence,
    actionTitle: String? = null,
    anchorView: View? = null,
    action: () -> Unit
): Snackbar {
    // Returns the snackbar without showing it, so the caller can change it further. A click
    // handler is attached only when actionTitle is non-null.
    return Snackbar.make(parentView, message, Snackbar.LENGTH_LONG)
        .apply {
            anchorView?.let { setAnchorView(it) }
            RoundSnackBarHelper.configSnackBar(this@makeRoundActionSnackBar, this@apply)
            if (actionTitle != null) {
                setAction(actionTitle) {
                    action.invoke()
                }
            }
        }
}

/**
 * Same as makeRoundActionSnackBar, except the title is required and the snackbar is shown at once.
 */
fun Context.showRoundActionSnackBar(
    parentView: View,
    message: CharSequence,
    actionTitle: String,
    anchorView: View? = null,
    action: () -> Unit
) = makeRoundActionSnackBar(parentView, message, actionTitle, anchorView, action).show()

fun Context.showRoundActionWithDismissEventSnackBar(
    parentView: View,
    message: CharSequence,
    actionTitle: String,
    anchorView: View? = null,
    action: () -> Unit,
    onDismiss: () -> Unit
): Snackbar {
    // Shows the snackbar and also returns it, so the caller can dismiss it later.
    return Snackbar.make(parentView, message, Snackbar.LENGTH_LONG).apply {
        anchorView?.let { setAnchorView(it) }
        RoundSnackBarHelper.configSnackBar(this@showRoundActionWithDismissEventSnackBar, this)
        setAction(actionTitle) {
            action.invoke()
        }
        addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                super.onDismissed(transientBottomBar, event)
                // Action clicks skip onDismiss, so each showing triggers either action or
                // onDismiss, never both.
                if (event != DISMISS_EVENT_ACTION) {
                    onDismiss.invoke()
                }
            }
        })
    }.apply { show() }
}

fun Context.switchDevelopDebugMode(isDebug: Boolean) {
    val name = ComponentName(this, defaultComponentName)
    // The enabled state is stored by the package manager and outlasts restarts. DONT_KILL_APP
    // keeps the running process alive after the change.
    packageManager.setComponentEnabledSetting(
        name,
        if (isDebug) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
}

fun Context.isDevelopDebugMode(): Boolean {
    val name = ComponentName(this, defaultComponentName)
    val flag = packageManager.getComponentEnabledSetting(name)
    // Only an explicit ENABLED setting counts, so a component still in its DEFAULT state reads as
    // false.
    return flag == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
}

fun Context.checkGPSIsOpen(): Boolean {
    val locationManager: LocationManager? =
        this.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    // Returns false when the location service is unavailable.
    return locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
}

fun Context.isActivityInStack(activityClass: Class<out Activity>): Boolean {
    val mActivityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    val appTasks: List<ActivityManager.AppTask> = mActivityManager.appTasks
    // resolveActivity yields the matching ComponentName, or null when nothing resolves.
    val activityName = Intent(this, activityClass).resolveActivity(packageManager)
    for (task in appTasks) {
        // Only the base activity of each task of this app is compared, so an activity sitting
        // higher in a task is not found.
        if (task.taskInfo.baseActivity == activityName) {
            return true
        }
    }
    return false
}

fun Context.openGooglePlayMarket(id: String) {
    try {
        val localIntent = Intent(Intent.ACTION_VIEW)
        val localStringBuilder =
            Uri.parse(GOOGLE_PLAY_MARKET_DETAIL_URL).buildUpon()
        localStringBuilder.appendQueryParameter("id", id)
        localIntent.setData(localStringBuilder.build())
        localIntent.setPackage(GOOGLE_PLAY_PACKAGE)
        startActivity(localIntent)
    } catch (exception: Exception) {
        // The fallback builds the web details URL with the same id and opens it through
        // openBrowser.
        val localStringBuilder =
            Uri.parse(GOOGLE_PLAY_MARKET_DETAIL_BROWSER_URL).buildUpon()
        localStringBuilder.appendQueryParameter("id", id)
        val url = localStringBuilder.build().toString()
        openBrowser(url)
    }
}

fun Context.openBrowser(url: String) {
    runCatching {
        startActivity(Intent().apply { action = Intent.ACTION_VIEW; data = Uri.parse(url) })
    }.onFailure {
        // When no app handles ACTION_VIEW, the page opens inside the app instead. A failure here
        // is not caught.
        startActivity(AdWebActivity.getLaunchIntent(this, url))
    }
}

fun Context.openDialer(phoneNumber: String) {
    runCatching {
        // ACTION_DIAL only pre-fills the dialer and never places a call, so no call permission is
        // needed.
        startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phoneNumber") })
    }.onFailure {
        Toast.makeText(this, R.string.open_external_app_failure, Toast.LENGTH_SHORT).show()
    }
}

@JvmOverloads
fun Context.limitFontScale(maxScale: Float = 1.20f): Context {
    val configuration = resources.configuration
    // A system font scale of 1.3 yields a context at 1.2. At or below the limit, this same context
    // is returned unchanged.
    return if (configuration.fontScale > maxScale) {
        val overrideConfiguration = Configuration(configuration).apply {
            fontScale = maxScale
        }
        createConfigurationContext(overrideConfiguration)
    } else {
        this
    }
}

fun Context.showCustomToast(message: CharSequence, duration: Int = Toast.LENGTH_SHORT) {
    val bind =
        LayoutToastBinding.inflate(LayoutInflater.from(this@showCustomToast))
    bind.toastText.text = message
    // The layout is inflated with this context, but the toast itself is built on the application
    // context. It sits 120 pixels above the bottom, centered horizontally.
    Toast(applicationContext).run {
        view = bind.root
        this.duration = duration
        setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 120)
        show()
    }
}

fun Context.getSafeExternalFilesDir(dirPath: String?): File {
    val dir = getExternalFilesDir(dirPath)
    // Prefers the external app directory, creating it when needed.
    if (dir != null && (dir.exists() || dir.mkdirs())) {
        return dir
    }
    // Falls back to filesDir/dirPath, or filesDir/default when dirPath is null. filesDir itself is
    // used when that directory cannot be created, so the result is never null.
    val fallback = File(filesDir, dirPath ?: "default")
    if (!fallback.exists() && !fallback.mkdirs()) {
        return filesDir
    }
    return fallback
}

/**
 * This class name identifies the component that the debug-mode functions toggle and query.
 */
private val defaultComponentName = DevelopDebugActivity::class.java.name

/**
 * Open Google Play Market
 */
private const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
private const val GOOGLE_PLAY_MARKET_DETAIL_URL = "market://details"
private const val GOOGLE_PLAY_MARKET_DETAIL_BROWSER_URL =
    "https://play.google.com/store/apps/details"
