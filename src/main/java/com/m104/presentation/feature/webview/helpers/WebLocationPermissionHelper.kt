/*
 * Answers a WebView geolocation prompt in two steps: first it asks for coarse and fine location
 * permission through RxPermissions, then it asks LocationHelper to turn on location settings using
 * the given request code. On a grant, the origin and callback are stored in this object's shared
 * fields. This lets geolocationInvoke, called later with an activity result, answer the same page,
 * and that call then clears the fields through destroy. A refused permission answers the page at
 * once with no grant.
 */
package com.m104.presentation.feature.webview.helpers

import android.Manifest
import android.app.Activity
import android.webkit.GeolocationPermissions
import androidx.fragment.app.FragmentActivity
import com.m104.presentation.application.LocationHelper
import com.tbruyelle.rxpermissions2.RxPermissions

/*
+ Singleton.
+ Helps web-view's WebChromeClient to onGeolocationPermissionsShowPrompt.
+ It requires a global activity.onActivityResult() method to invoke "geolocationInvoke()",
+ which  depends on LocationHelper.
*/
object WebLocationPermissionHelper {
    fun onGeolocationPermissionsShowPrompt(
        activity: Activity,
        origin: String,
        callback: GeolocationPermissions.Callback,
        requestCode: Int) {
        // RxPermissions needs a FragmentActivity; for any other activity nothing is requested and
        // the callback is not invoked here.
        if (activity is FragmentActivity) {
            val rxPermissions = RxPermissions(activity)
            rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe { permission ->
                    when {
                        permission.granted -> {
                            this.geolocationOrigin = origin
                            this.geolocationCallback = callback
                            execGeolocationPermissionsCallback(activity, origin, callback, requestCode)
                        }
                        // Both refusal branches answer the page with allow false and retain false,
                        // whether or not a rationale would be shown.
                        permission.shouldShowRequestPermissionRationale -> {
                            callback.invoke(origin, false, false)
                        }
                        else -> {
                            callback.invoke(origin, false, false)
                        }
                    }
                }
        }
    }

    /**
     * Maps RESULT_OK to allow and every other code to deny for the stored origin. If no callback
     * is stored, nothing is invoked, but the state is still cleared.
     */
    fun geolocationInvoke(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 是否允許地理位置
                this.geolocationCallback?.invoke(this.geolocationOrigin, true, false)
            }
            else -> {
                // 不允許地理位置
                this.geolocationCallback?.invoke(this.geolocationOrigin, false, false)
            }
        }
        this.destroy()
    }

    fun destroy() {
        this.geolocationOrigin = ""
        this.geolocationCallback = null
    }

    private var geolocationOrigin = ""
    private var geolocationCallback: GeolocationPermissions.Callback? = null

    // check GPS
    fun execGeolocationPermissionsCallback(
        activity: Activity, origin: String, callback: GeolocationPermissions.Callback,
        requestCode: Int) {
        // Only Enable answers the page here. For Disable or null no answer is sent from this
        // method, so the reply comes from geolocationInvoke.
        LocationHelper(activity).enableLocation(requestCode).locationEvent.subscribe {
            when (it) {
                LocationHelper.LocationSettingStatus.Enable -> {
                    if (!activity.isFinishing) {
                        callback.invoke(origin, true, false)
                    }
                }
                LocationHelper.LocationSettingStatus.Disable -> {
                    // dud
                }
                null -> {
                    // dud
                }
            }
        }
    }
}
